/*
 * Declares the shop's remote endpoints as annotated interface methods, each returning a d_2 of its
 * reply type. Methods marked f_2 take t_2 parameters (a u_2 map for searchProducts) and declare
 * only an Accept JSON header. Methods marked o_2 or p_2 each take a single a_2-annotated m0_2 body
 * and also declare a JSON Content-Type. Customer data is addressed by a customerid and
 * customeridentifier pair, and purchase orders by a purchaseorderid and purchaseorderidentifier
 * pair.
 */
package shop.api;

import app.briritia.briritia.app.model.gson.startup.Startup;
import app.briritia.briritia.app.model.gson.usermanagement.AddressResponse;
import app.briritia.briritia.app.model.gson.usermanagement.Customer2;
import app.briritia.briritia.app.model.gson.usermanagement.LoginResponse;
import app.briritia.briritia.app.model.gson.usermanagement.Order;
import app.briritia.briritia.app.model.gson.usermanagement.OrderSummary;
import app.briritia.briritia.app.model.gson.usermanagement.ResetPasswordResponse;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;

import catalog.Product;
import catalog.Product2;
import catalog.ProductFilter;
import catalog.ProductFilters;
import catalog.ProductSearchResponse;
import catalog.Review;

import cf.m0_2;

import content.CartCheckResponse;
import app.featured.FeaturedProductGroup;
import content.Lookbook;
import content.Page;
import content.ProductDetails;

import gg.d_2;

import ig.a_2;
import ig.f_2;
import ig.k_2;
import ig.o_2;
import ig.p_2;
import ig.t_2;
import ig.u_2;

import purchase.DeliveryMethodsResponse;
import purchase.PaymentLinkResponse;
import purchase.PaymentMethodsResponse;
import purchase.PaymentPageResponse;
import purchase.PaymentStatusResponse;
import purchase.PurchaseOrder;
import purchase.PurchaseOrderResponse;
import purchase.RemoveDiscountResponse;

import wishlist.ShareUrlResponse;

import java.util.ArrayList;
import java.util.Map;

public interface ShopApi {

    /**
     * Returns d_2<Void>, so no reply body is mapped; the pair of customer parameters names the
     * account.
     */
    @f_2("usermanagement/removalrequest")
    @k_2("Accept: application/json")
    d_2<Void> requestAccountRemoval(@t_2("customerid") String customerId, @t_2("customeridentifier") String customerIdentifier);

    @f_2("featuredproducts")
    @k_2("Accept: application/json")
    d_2<ArrayList<FeaturedProductGroup>> getFeaturedProducts();

    /**
     * Applying a discount code is typed to return DeliveryMethodsResponse rather than a
     * discount-specific type.
     */
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @p_2("purchaseorder/discountcode")
    d_2<DeliveryMethodsResponse> applyDiscountCode(@a_2 m0_2 body);

    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @o_2("wishlist/shareurl")
    d_2<ShareUrlResponse> shareWishlist(@a_2 m0_2 body);

    /**
     * Each input string yields a plain list of suggestion strings, not product objects.
     */
    @f_2("products/autocomplete")
    @k_2("Accept: application/json")
    d_2<ArrayList<String>> getAutocompleteProducts(@t_2("input") String input);

    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @o_2("purchaseorder/create")
    d_2<PurchaseOrder> createPurchaseOrder(@a_2 m0_2 body);

    /**
     * getProductByEan, getProductById and getProductByUrl share the product path and differ only
     * in the single t_2 key sent: ean, id or producturl.
     */
    @f_2("product")
    @k_2("Accept: application/json")
    d_2<Product> getProductByEan(@t_2("ean") String ean);

    /**
     * The cart is identified by a String id here, while lookbooks and pages use long ids.
     */
    @f_2("shoppingcart/check")
    @k_2("Accept: application/json")
    d_2<CartCheckResponse> checkShoppingCart(@t_2("id") String cartId);

    /**
     * The same usermanagement/account path is read here under f_2 and written by updateAccount
     * under p_2. The write returns AddressResponse rather than UserData.
     */
    @f_2("usermanagement/account")
    @k_2("Accept: application/json")
    d_2<UserData> getAccount(@t_2("customerid") String customerId, @t_2("customeridentifier") String customerIdentifier);

    @f_2("lookbook")
    @k_2("Accept: application/json")
    d_2<Lookbook> getLookbook(@t_2("id") long id);

    /**
     * An order lookup needs the customer pair as well as the order id.
     */
    @f_2("usermanagement/order")
    @k_2("Accept: application/json")
    d_2<Order> getOrder(@t_2("id") String orderId, @t_2("customerid") String customerId, @t_2("customeridentifier") String customerIdentifier);

    @f_2("usermanagement/orders")
    @k_2("Accept: application/json")
    d_2<ArrayList<OrderSummary>> getOrders(@t_2("customerid") String customerId, @t_2("customeridentifier") String customerIdentifier);

    @f_2("productfiltervalues")
    @k_2("Accept: application/json")
    d_2<ArrayList<ProductFilter>> getProductFilterValues();

    @f_2("pages")
    @k_2("Accept: application/json")
    d_2<Page> getPage(@t_2("id") long id);

    /**
     * Choosing a delivery method is typed to return PaymentPageResponse.
     */
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @p_2("purchaseorder/deliverymethod")
    d_2<PaymentPageResponse> updateDeliveryMethod(@a_2 m0_2 body);

    @f_2("product/reviews")
    @k_2("Accept: application/json")
    d_2<ArrayList<Review>> getProductReviews(@t_2("productid") long productId);

    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @o_2("usermanagement/resetpassword")
    d_2<ResetPasswordResponse> resetPassword(@a_2 m0_2 body);

    /**
     * getProductsByCategory and getProductsByBrand share the products path and differ only in
     * categoryid versus brandid; both send offset, quantity and sorting.
     */
    @f_2("products")
    @k_2("Accept: application/json")
    d_2<ProductSearchResponse> getProductsByCategory(@t_2("categoryid") long categoryId, @t_2("offset") int offset, @t_2("quantity") int quantity, @t_2("sorting") String sorting);

    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @p_2("purchaseorder/update")
    d_2<PurchaseOrderResponse> updatePurchaseOrder(@a_2 m0_2 body);

    /**
     * Payment methods and payment status are fetched with the purchase order id and identifier
     * pair, not with customer values.
     */
    @f_2("purchaseorder/paymentmethods")
    @k_2("Accept: application/json")
    d_2<PaymentMethodsResponse> getPaymentMethods(@t_2("purchaseorderid") String purchaseOrderId, @t_2("purchaseorderidentifier") String purchaseOrderIdentifier);

    @f_2("products")
    @k_2("Accept: application/json")
    d_2<ProductSearchResponse> getProductsByBrand(@t_2("brandid") long brandId, @t_2("offset") int offset, @t_2("quantity") int quantity, @t_2("sorting") String sorting);

    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @o_2("usermanagement/register")
    d_2<Customer2> register(@a_2 m0_2 body);

    /**
     * Filter definitions take a category id, while getProductFilterValues takes no argument.
     */
    @f_2("products/filters")
    @k_2("Accept: application/json")
    d_2<ProductFilters> getProductFilters(@t_2("categoryid") long categoryId);

    /**
     * Declared as d_2<Object>, so the reply is not mapped to a specific model class.
     */
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @p_2("purchaseorder/paymentmethod")
    d_2<Object> updatePaymentMethod(@a_2 m0_2 body);

    /**
     * Unlike the other product reads, ids go in an m0_2 body under o_2, and the reply holds
     * Product2 rather than Product entries.
     */
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @o_2("products/productbyids")
    d_2<ArrayList<Product2>> getProductsByIds(@a_2 m0_2 body);

    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @p_2("purchaseorder/removediscountcode")
    d_2<RemoveDiscountResponse> removeDiscountCode(@a_2 m0_2 body);

    @f_2("product/variants")
    @k_2("Accept: application/json")
    d_2<ArrayList<ProductDetails>> getProductVariants(@t_2("id") String productId);

    @f_2("product")
    @k_2("Accept: application/json")
    d_2<Product> getProductById(@t_2("id") long id);

    @f_2("lookbooks")
    @k_2("Accept: application/json")
    d_2<ArrayList<Lookbook>> getLookbooks();

    @f_2("purchaseorder/paymentstatus")
    @k_2("Accept: application/json")
    d_2<PaymentStatusResponse> getPaymentStatus(@t_2("purchaseorderid") String purchaseOrderId, @t_2("purchaseorderidentifier") String purchaseOrderIdentifier);

    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @p_2("usermanagement/account")
    d_2<AddressResponse> updateAccount(@a_2 m0_2 body);

    /**
     * The version string is the only input for the startup payload.
     */
    @f_2("startup")
    @k_2("Accept: application/json")
    d_2<Startup> getStartup(@t_2("version") String version);

    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @o_2("usermanagement/login")
    d_2<LoginResponse> login(@a_2 m0_2 body);

    /**
     * Search parameters arrive as a whole map under u_2, so the caller chooses every key instead
     * of the interface fixing them.
     */
    @f_2("products/search")
    @k_2("Accept: application/json")
    d_2<ProductSearchResponse> searchProducts(@u_2 Map<String, String> map);

    @f_2("product")
    @k_2("Accept: application/json")
    d_2<Product> getProductByUrl(@t_2("producturl") String productUrl);

    /**
     * Like requestAccountRemoval, review creation returns d_2<Void>.
     */
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @o_2("reviews/create")
    d_2<Void> createReview(@a_2 m0_2 body);

    /**
     * Submitting the order is typed to return PaymentLinkResponse.
     */
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    @p_2("purchaseorder/submit")
    d_2<PaymentLinkResponse> submitPurchaseOrder(@a_2 m0_2 body);

}

/*
 * Holds one shopping-cart line: product identity, VAT-inclusive and VAT-exclusive prices, images,
 * the chosen variant and options, quantity, and gift data. One constructor builds regular items
 * and another builds gift items. The Parcel constructor and writeToParcel mirror each other field
 * for field. Price getters choose between the inclusive and exclusive VAT values using the app's
 * resolved tax mode. Equality treats two items as the same line when their id, variant id and
 * selected option ids match.
 */
package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.AppConfigHelper;
import app.briritia.briritia.app.model.gson.startup.TaxMode;

import gifts.GiftProduct;

import catalog.ProductOption;
import catalog.ProductVariant;

import java.util.Objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public final class CartItem
	implements Parcelable, Serializable
{
	private long id;
	private String name;
	private String brand;

	private double price;
	private double priceEx;

	private double originalPrice;
	private double originalPriceEx;

	private String imgUrl;
	private String imgUrlSmall;

	private ArrayList<ProductOption> options;
	private ArrayList<ProductVariant> variants;
	private double taxRate;
	private String categoryName;

	private String selectedVariantImgUrl;
	private String selectedVariantId;
	private ArrayList<String> selectedOptionsIds;
	private ArrayList<String> selectedOptionsValues;

	private int quantity;
	
	private boolean isGift;
	private long giftId;

	/**
	 * Items built by the regular constructor keep -1 here; the gift constructor stores the
	 * caller's amount.
	 */
	private double giftFromAmount = -1;

	public static final Parcelable.Creator<CartItem> CREATOR
		= new CartItemCreator();

	/**
	 * Builds a regular item. Options, variants and gift fields are not set here, so options and
	 * variants stay null, isGift is false and giftId is 0.
	 */
	public CartItem(
			long id,
			String name,
			String brand,
			double price,
			double priceEx,
			double originalPrice,
			double originalPriceEx,
			String imgUrl,
			String imgUrlSmall,
			double taxRate,
			String categoryName,
			String selectedVariantImgUrl,
			String selectedVariantId,
			ArrayList<String> selectedOptionsIds,
			ArrayList<String> selectedOptionsValues,
			int quantity) {
		this.id = id;
		this.name = name;
		this.brand = brand;
		this.price = price;
		this.priceEx = priceEx;
		this.originalPrice = originalPrice;
		this.originalPriceEx = originalPriceEx;
		this.imgUrl = imgUrl;
		this.imgUrlSmall = imgUrlSmall;
		this.taxRate = taxRate;
		this.categoryName = categoryName;
		this.selectedVariantImgUrl = selectedVariantImgUrl;
		this.selectedVariantId = selectedVariantId;
		this.selectedOptionsIds = selectedOptionsIds;
		this.selectedOptionsValues = selectedOptionsValues;
		this.quantity = quantity;
	}

	/**
	 * Builds a gift item by copying the product's prices, images, options and variants. The
	 * selected variant and option ids, category name and quantity are left at null or 0, so gifts
	 * with the same product id compare equal.
	 */
	public CartItem(GiftProduct product, long giftId, double giftFromAmount) {
		this.id = product.getId();
		this.name = product.getName();
		this.brand = product.getBrand();
		this.price = product.getPriceInclVat();
		this.priceEx = product.getPriceExclVat();
		this.originalPrice = product.getOriginalPriceInclVat();
		this.originalPriceEx = product.getOriginalPriceExclVat();
		this.imgUrl = product.getImgUrl();
		this.imgUrlSmall = product.getImgUrlSmall();
		this.options = product.getOptions();
		this.variants = product.getVariants();
		this.taxRate = product.getTaxRate();
		this.isGift = true;
		this.giftId = giftId;
		this.giftFromAmount = giftFromAmount;
	}

	public String getBrand() {
		return brand;
	}

	public double getGiftFromAmount() {
		return giftFromAmount;
	}

	public void setGiftFromAmount(double giftFromAmount) {
		this.giftFromAmount = giftFromAmount;
	}

	public long getGiftId() {
		return giftId;
	}

	public void setGiftId(long giftId) {
		this.giftId = giftId;
	}

	public long getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public double getPriceInclVat() {
		return price;
	}

	public double getOriginalPriceInclVat() {
		return originalPrice;
	}

	public double getPriceExclVat() {
		return priceEx;
	}

	public double getOriginalPriceExclVat() {
		return originalPriceEx;
	}

	/**
	 * Returns the inclusive or exclusive VAT price according to the tax mode resolved at call
	 * time; any other mode yields 0.
	 */
	public double getPriceRespectVat() {
		double productPrice = 0;
		if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
			productPrice = getPriceInclVat();
		} else if (AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT) {
			productPrice = getPriceExclVat();
		}

		return productPrice;
	}

	/**
	 * Uses the same mode switch as getPriceRespectVat, applied to the original price.
	 */
	public double getOriginalPriceRespectVat() {
		double productOriginalPrice = 0;
		if (AppConfigHelper.resolveVatMode() == TaxMode.INCL_VAT) {
			productOriginalPrice = getOriginalPriceInclVat();
		} else if (AppConfigHelper.resolveVatMode() == TaxMode.EXCL_VAT) {
			productOriginalPrice = getOriginalPriceExclVat();
		}

		return productOriginalPrice;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrlSmall() {
		return imgUrlSmall;
	}

	public void setImgUrlSmall(String imgUrlSmall) {
		this.imgUrlSmall = imgUrlSmall;
	}

	public ArrayList<ProductVariant> getVariants() {
		return variants;
	}

	public void setVariants(ArrayList<ProductVariant> variants) {
		this.variants = variants;
	}

	public ArrayList<ProductOption> getOptions() {
		return options;
	}

	/**
	 * @return the taxRate
	 */
	public double getTaxRateManually() {
		// Derives the rate from the two prices rather than from the stored taxRate, rounding
		// half-up to two decimals. For example, price 121 and priceEx 100 give 21 / 100 = 0.21. A
		// zero exclusive price returns 0, because dividing by zero would give a non-finite value
		// that BigDecimal.valueOf rejects.
		if (priceEx != 0) {
			return BigDecimal.valueOf((price - priceEx) / priceEx).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		}
		return 0;
	}

	public void setOptions(ArrayList<ProductOption> options) {
		this.options = options;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public ArrayList<String> getSelectedOptionsIds() { return selectedOptionsIds; }

	public void setSelectedOptionsIds(ArrayList<String> selectedOptionsIds) {
		this.selectedOptionsIds = selectedOptionsIds;
	}

	public ArrayList<String> getSelectedOptionsValues() { return selectedOptionsValues; }

	public String getSelectedVariantImgUrl() {
		return selectedVariantImgUrl;
	}

	public String getSelectedVariantId() {
		return selectedVariantId;
	}

	public void setSelectedVariantId(String selectedVariantId) {
		this.selectedVariantId = selectedVariantId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		CartItem cartItem = (CartItem) o;
		// Quantity, prices and the gift flag are ignored, so the same product with the same
		// variant and option ids counts as one cart line. Objects.equals treats two null ids as
		// equal, and hashCode uses the same three fields to stay consistent.
		return id == cartItem.id &&
				Objects.equals(selectedVariantId, cartItem.selectedVariantId) &&
				Objects.equals(selectedOptionsIds, cartItem.selectedOptionsIds);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, selectedVariantId, selectedOptionsIds);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the Parcel constructor exactly, so a new field has to be
		// added at the same position in both.
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(brand);
		dest.writeDouble(price);
		dest.writeDouble(priceEx);
		
		dest.writeDouble(originalPrice);
		dest.writeDouble(originalPriceEx);
		dest.writeString(imgUrl);
		dest.writeString(imgUrlSmall);

		dest.writeTypedList(options);
		dest.writeTypedList(variants);
		dest.writeDouble(taxRate);
		dest.writeString(categoryName);

		dest.writeString(selectedVariantImgUrl);
		dest.writeString(selectedVariantId);
		dest.writeStringList(selectedOptionsIds);
		dest.writeStringList(selectedOptionsValues);
		dest.writeInt(quantity);
		
		// The flag is stored as a byte, 1 or 0, and read back as not equal to 0.
		dest.writeByte((byte)(isGift ? 1 : 0));
		dest.writeLong(giftId);

		dest.writeDouble(giftFromAmount);
	}
	
	/**
	 * Reads fields in the same order writeToParcel wrote them; options and variants are rebuilt
	 * with their element types' CREATORs.
	 */
	public CartItem(Parcel in) {
		this.id = in.readLong();
		this.name = in.readString();
		this.brand = in.readString();
		this.price = in.readDouble();
		this.priceEx = in.readDouble();

		this.originalPrice = in.readDouble();
		this.originalPriceEx = in.readDouble();
		this.imgUrl = in.readString();
		this.imgUrlSmall = in.readString();

		this.options = in.createTypedArrayList(ProductOption.CREATOR);
		this.variants = in.createTypedArrayList(ProductVariant.CREATOR);
		this.taxRate = in.readDouble();
		this.categoryName = in.readString();

		this.selectedVariantImgUrl = in.readString();
		this.selectedVariantId = in.readString();
		this.selectedOptionsIds = in.createStringArrayList();
		this.selectedOptionsValues = in.createStringArrayList();

		this.quantity = in.readInt();
		
		 this.isGift = in.readByte() != 0;
		 this.giftId = in.readLong();

		 this.giftFromAmount = in.readDouble();
	}
	
	public boolean isGift() {
		return isGift;
	}
	
	public void setGift(boolean gift) {
		isGift = gift;
	}
}

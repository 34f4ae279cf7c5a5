/*
 * Gson fills this tree from the startup JSON through the no-argument constructor, so any section
 * or list the JSON omits keeps the empty object created at its declaration. Each section is its
 * own settings class that keeps raw text and turns it into enums, colours and ratios when its
 * getters are called. To pass between Android components, writeToParcel flattens the whole tree
 * and Startup(Parcel) rebuilds it, reading the same fields in the same order; the nested sections
 * and list items do the same for their own fields.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import catalog.Category;

/**
 * The answer of GET startup: the settings of the app in sections (general, layout, navigation ...),
 * the UI text overrides (texts), and the shop data the screens start from: the drawer menu, the
 * category tree, the brands, the countries and the home page content. Every section and list is
 * there even when the JSON leaves it out, so the getters never return null.
 */
public final class Startup implements Parcelable, Serializable {

    /**
     * Created at declaration so that a startup JSON without the "general" key still yields a
     * section whose getters fall back to StartupDefaults.
     */
    private StartupItem general = new StartupItem();
    private StartupLayout layout = new StartupLayout();
    private BottomBar navigation = new BottomBar();
    private StartupImages images = new StartupImages();
    @SerializedName("homepage")
    private HomepageConfig homePage = new HomepageConfig();
    @SerializedName("overviewpage")
    private ListData overviewPage = new ListData();
    @SerializedName("productpage")
    private ProductPage productPage = new ProductPage();
    @SerializedName("cartpage")
    private CartPageConfig cartPage = new CartPageConfig();
    @SerializedName("categorypage")
    private CategoryPageConfig categoryPage = new CategoryPageConfig();
    @SerializedName("wishlistpage")
    private WishlistPageConfig wishlistPage = new WishlistPageConfig();
    @SerializedName("orderpage")
    private OrderPageConfig orderPage = new OrderPageConfig();
    @SerializedName("confirmationpage")
    private ConfirmationPageConfig confirmationPage = new ConfirmationPageConfig();
    @SerializedName("reviewsmodule")
    private ReviewsModule reviewsModule = new ReviewsModule();
    private ImageBlockConfig headers = new ImageBlockConfig();
    @SerializedName("headerstyles")
    private HomeHeaders headerStyles = new HomeHeaders();
    private DynamicLinkConfig firebase = new DynamicLinkConfig();
    /**
     * Text overrides as code and value pairs, kept in the order the JSON array lists them.
     */
    private ArrayList<CodeValuePair> texts = new ArrayList<>();
    private ArrayList<MenuItem> menu = new ArrayList<>();
    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<BrandTitle> brands = new ArrayList<>();
    private ArrayList<Country> countries = new ArrayList<>();
    private HomeLayout home = new HomeLayout();

    public Startup() {}

    public StartupItem getGeneral() {
        return general;
    }

    public StartupLayout getLayout() {
        return layout;
    }

    public BottomBar getNavigation() {
        return navigation;
    }

    public StartupImages getImages() {
        return images;
    }

    public HomepageConfig getHomePage() {
        return homePage;
    }

    public ListData getOverviewPage() {
        return overviewPage;
    }

    public ProductPage getProductPage() {
        return productPage;
    }

    public CartPageConfig getCartPage() {
        return cartPage;
    }

    public CategoryPageConfig getCategoryPage() {
        return categoryPage;
    }

    public WishlistPageConfig getWishlistPage() {
        return wishlistPage;
    }

    public OrderPageConfig getOrderPage() {
        return orderPage;
    }

    public ConfirmationPageConfig getConfirmationPage() {
        return confirmationPage;
    }

    public ReviewsModule getReviewsModule() {
        return reviewsModule;
    }

    public ImageBlockConfig getHeaders() {
        return headers;
    }

    public HomeHeaders getHeaderStyles() {
        return headerStyles;
    }

    public DynamicLinkConfig getFirebase() {
        return firebase;
    }

    /**
     * Returns the list itself, not a copy, so a change made through it shows to every holder of
     * this Startup and in what a later writeToParcel writes.
     */
    public ArrayList<CodeValuePair> getTexts() {
        return texts;
    }

    public ArrayList<MenuItem> getMenu() {
        return menu;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<BrandTitle> getBrands() {
        return brands;
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public HomeLayout getHome() {
        return home;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores each section's class name before its fields, which is what lets
     * readParcelable in Startup(Parcel) find that class's CREATOR through the class loader passed
     * there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Startup(Parcel) must match this write order.
        dest.writeParcelable(this.general, flags);
        dest.writeParcelable(this.layout, flags);
        dest.writeParcelable(this.navigation, flags);
        dest.writeParcelable(this.images, flags);
        dest.writeParcelable(this.homePage, flags);
        dest.writeParcelable(this.overviewPage, flags);
        dest.writeParcelable(this.productPage, flags);
        dest.writeParcelable(this.cartPage, flags);
        dest.writeParcelable(this.categoryPage, flags);
        dest.writeParcelable(this.wishlistPage, flags);
        dest.writeParcelable(this.orderPage, flags);
        dest.writeParcelable(this.confirmationPage, flags);
        dest.writeParcelable(this.reviewsModule, flags);
        dest.writeParcelable(this.headers, flags);
        dest.writeParcelable(this.headerStyles, flags);
        dest.writeParcelable(this.firebase, flags);
        // writeTypedList stores the element count and then each element's fields with no class
        // name, so Startup(Parcel) must rebuild each list with the CREATOR of exactly that element
        // type; a null list is written as a count of -1.
        dest.writeTypedList(this.texts);
        dest.writeTypedList(this.menu);
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.brands);
        dest.writeTypedList(this.countries);
        // Written after the five lists even though home is a section like the others, so the
        // constructor reads it last too; moving it on one side alone makes each read from there on
        // take the wrong field.
        dest.writeParcelable(this.home, flags);
    }

    /**
     * Field initializers still run before this body, but each one is then replaced by what the
     * parcel held, so a section or list written as null comes back as null rather than as an empty
     * object.
     */
    public Startup(Parcel in) {
        this.general = in.readParcelable(StartupItem.class.getClassLoader());
        this.layout = in.readParcelable(StartupLayout.class.getClassLoader());
        this.navigation = in.readParcelable(BottomBar.class.getClassLoader());
        this.images = in.readParcelable(StartupImages.class.getClassLoader());
        this.homePage = in.readParcelable(HomepageConfig.class.getClassLoader());
        this.overviewPage = in.readParcelable(ListData.class.getClassLoader());
        this.productPage = in.readParcelable(ProductPage.class.getClassLoader());
        this.cartPage = in.readParcelable(CartPageConfig.class.getClassLoader());
        this.categoryPage = in.readParcelable(CategoryPageConfig.class.getClassLoader());
        this.wishlistPage = in.readParcelable(WishlistPageConfig.class.getClassLoader());
        this.orderPage = in.readParcelable(OrderPageConfig.class.getClassLoader());
        this.confirmationPage = in.readParcelable(ConfirmationPageConfig.class.getClassLoader());
        this.reviewsModule = in.readParcelable(ReviewsModule.class.getClassLoader());
        this.headers = in.readParcelable(ImageBlockConfig.class.getClassLoader());
        this.headerStyles = in.readParcelable(HomeHeaders.class.getClassLoader());
        this.firebase = in.readParcelable(DynamicLinkConfig.class.getClassLoader());
        // createTypedArrayList returns null when the written count was -1, that is, when the list
        // was null at write time.
        this.texts = in.createTypedArrayList(CodeValuePair.CREATOR);
        this.menu = in.createTypedArrayList(MenuItem.CREATOR);
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.brands = in.createTypedArrayList(BrandTitle.CREATOR);
        this.countries = in.createTypedArrayList(Country.CREATOR);
        this.home = in.readParcelable(HomeLayout.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR when readParcelable meets the class
     * name of Startup, and uses newArray when an array of them is read.
     */
    public static final Parcelable.Creator<Startup> CREATOR = new Parcelable.Creator<Startup>() {
        @Override
        public Startup createFromParcel(Parcel source) {
            return new Startup(source);
        }

        @Override
        public Startup[] newArray(int size) {
            return new Startup[size];
        }
    };
}

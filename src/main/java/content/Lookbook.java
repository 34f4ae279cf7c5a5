/*
 * Holds one lookbook as Gson reads it from the shop's JSON: its id, name, full and small image
 * URLs and products, exposed through getters only.
 */
package content;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import catalog.Product2;

/**
 * A lookbook: a named, illustrated selection of products.
 */
public final class Lookbook {

    private long id;
    private String name;
    /**
     * The JSON keys img and img_s differ from the field names.
     */
    @SerializedName("img")
    private String imgUrl;
    @SerializedName("img_s")
    private String imgUrlSmall;
    private ArrayList<Product2> products;

    public Lookbook() {}

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSmall() {
        return imgUrlSmall;
    }

    public ArrayList<Product2> getProducts() {
        return products;
    }
}

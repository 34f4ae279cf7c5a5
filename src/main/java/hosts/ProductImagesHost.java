package hosts;

/**
 * The host of the full-screen product images (ProductImagesFragment); MainActivity.
 */
public interface ProductImagesHost {
}

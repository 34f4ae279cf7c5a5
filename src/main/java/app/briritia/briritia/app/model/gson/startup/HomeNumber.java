package app.briritia.briritia.app.model.gson.startup;

/**
 * The five content sections of the home page.
 */
public enum HomeNumber {
    HOME_1,
    HOME_2,
    HOME_3,
    HOME_4,
    HOME_5
}

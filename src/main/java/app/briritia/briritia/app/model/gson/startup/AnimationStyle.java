/*
 * Animation styles, each paired with the lowercase settings text returned by style(), e.g.
 * "animation_2" for ANIMATION_2.
 */
package app.briritia.briritia.app.model.gson.startup;

public enum AnimationStyle {

    ANIMATION_1("animation_1"),
    ANIMATION_2("animation_2");

    private String style;

    AnimationStyle(String value) {
        this.style = value;
    }

    public String style() {
        return style;
    }
}

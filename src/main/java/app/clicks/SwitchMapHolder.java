/*
 * Declares an abstract class whose only member is an empty public constructor.
 */
package app.clicks;

/** @noinspection ALL*/
public abstract class SwitchMapHolder {
    public SwitchMapHolder(){}
}

/*
 * Maps each InputType ordinal to a case number: INPUT 1, CHECK 2, DATE 3, SELECTBOX 4. Every other
 * slot stays 0. If a constant is absent at run time, its NoSuchFieldError is swallowed and that
 * slot also stays 0.
 */
package app.ui.adapter;

import form.InputType;

public abstract class InputTypeSwitchMap {
    public static final int[] $SwitchMap$form$InputType = new int[InputType.values().length];

    static {
        try {
            $SwitchMap$form$InputType[InputType.INPUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$form$InputType[InputType.CHECK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$form$InputType[InputType.DATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$form$InputType[InputType.SELECTBOX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Holds static int arrays, one per enum, each sized by that enum's values().length and filled once
 * in the static initializer. A switch can then turn an ordinal into a small case number starting
 * at 1. Entries left unset stay 0, a value none of these case numbers use.
 */
package app.dialogs;

import model.PaymentStatus;

import app.ui.OrderAction2;
import app.ui.OrderAction;
import app.ui.PendingAction;
import app.ui.AccountMenuAction;

// Ordinal lookup tables used by switches over these enums.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$ui$AppActionType = new int[OrderAction2.values().length];
    public static final int[] $SwitchMap$ui$PendingAction;
    public static final int[] $SwitchMap$ui$OrderAction;
    public static final int[] $SwitchMap$ui$RedirectType;
    public static final int[] $SwitchMap$orders$PaymentStatus;

    static {
        // Each write has its own guard, so a missing constant skips only its own entry while the
        // remaining entries are still filled.
        try {
            // Indices 0 and 1 are the ordinals of the first two constants, mapped to case numbers
            // 1 and 2.
            $SwitchMap$ui$AppActionType[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ui$AppActionType[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        // Each array is created just before it is filled, because these static final fields must
        // be assigned exactly once inside this block.
        $SwitchMap$ui$PendingAction = new int[PendingAction.values().length];
        try {
            $SwitchMap$ui$PendingAction[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ui$PendingAction[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ui$OrderAction = new int[OrderAction.values().length];
        try {
            $SwitchMap$ui$OrderAction[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ui$OrderAction[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        // Five entries map ordinals 0 to 4 onto case numbers 1 to 5.
        $SwitchMap$ui$RedirectType = new int[AccountMenuAction.values().length];
        try {
            $SwitchMap$ui$RedirectType[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ui$RedirectType[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ui$RedirectType[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ui$RedirectType[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ui$RedirectType[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$orders$PaymentStatus = new int[PaymentStatus.values().length];
        try {
            // Only PAID is mapped, through its ordinal read at run time; every other status reads
            // 0.
            $SwitchMap$orders$PaymentStatus[PaymentStatus.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

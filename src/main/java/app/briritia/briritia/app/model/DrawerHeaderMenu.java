package app.briritia.briritia.app.model;

import android.os.Parcel;

/**
 * The first row of a drawer level, holding its back and/or close buttons.
 */
public final class DrawerHeaderMenu extends DrawerMenu {

    private final ButtonType buttonType;

    public DrawerHeaderMenu(ButtonType buttonType) {
        super(0, -1L, null, 0, null, null);
        this.buttonType = buttonType;
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    @Override
    public DrawerMenu clone() {
        return new DrawerHeaderMenu(buttonType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header marker, then the row fields and the button type.
        dest.writeInt(1);
        writeFields(dest);
        dest.writeInt(buttonType == null ? -1 : buttonType.ordinal());
    }

    DrawerHeaderMenu(Parcel in) {
        super(in);
        int type = in.readInt();
        this.buttonType = type == -1 ? null : ButtonType.values()[type];
    }
}

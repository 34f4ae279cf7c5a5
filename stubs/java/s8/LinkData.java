// Stands in for firebase-dynamic-links' DynamicLinkData (renamed s8.LinkData): what a resolved
// dynamic link carries, written as a SafeParcelable in the field order of the real class (the
// form the intent extra com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA holds).
package s8;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import r5.ParcelableBase;

/**
 * Carries a resolved dynamic link and writes it in SafeParcelable form as fields 1 to 6 in
 * declaration order; CREATOR reads the fields back by id in any order, skips ids it does not know,
 * and leaves absent fields null or zero, except that a missing extension bundle becomes an empty
 * one.
 */
public final class LinkData extends ParcelableBase {
    public final String dynamicLink;
    public final String deepLink;
    public final int minVersion;
    public final long clickTimestamp;
    public final Bundle extensionBundle;
    public final Uri redirectUrl;

    public LinkData(String dynamicLink, String deepLink, int minVersion, long clickTimestamp, Bundle extensionBundle, Uri redirectUrl) {
        this.dynamicLink = dynamicLink;
        this.deepLink = deepLink;
        this.minVersion = minVersion;
        this.clickTimestamp = clickTimestamp;
        this.extensionBundle = extensionBundle == null ? new Bundle() : extensionBundle;
        this.redirectUrl = redirectUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, dynamicLink, false);
        SafeParcelWriter.writeString(parcel, 2, deepLink, false);
        SafeParcelWriter.writeInt(parcel, 3, minVersion);
        SafeParcelWriter.writeLong(parcel, 4, clickTimestamp);
        SafeParcelWriter.writeBundle(parcel, 5, extensionBundle, false);
        SafeParcelWriter.writeParcelable(parcel, 6, redirectUrl, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<LinkData> CREATOR = new Parcelable.Creator<LinkData>() {
        @Override
        public LinkData createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String dynamicLink = null;
            String deepLink = null;
            int minVersion = 0;
            long clickTimestamp = 0L;
            Bundle extensionBundle = null;
            Uri redirectUrl = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        dynamicLink = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        deepLink = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        minVersion = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        clickTimestamp = SafeParcelReader.readLong(parcel, header);
                        break;
                    case 5:
                        extensionBundle = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case 6:
                        redirectUrl = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LinkData(dynamicLink, deepLink, minVersion, clickTimestamp, extensionBundle, redirectUrl);
        }

        @Override
        public LinkData[] newArray(int size) {
            return new LinkData[size];
        }
    };
}

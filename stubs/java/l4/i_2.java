// Stands in for Glide 4.12's CenterCrop as the R8 build renamed it (l4.i_2).
package l4;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class i_2 extends CenterCrop implements f_2 {
}

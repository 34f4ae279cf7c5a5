// Stands in for Glide 4.12's FitCenter as the R8 build renamed it (l4.u_2).
package l4;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class u_2 extends FitCenter implements f_2 {
}

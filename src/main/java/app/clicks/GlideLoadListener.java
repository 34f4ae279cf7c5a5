/*
 * Places and reveals a holder's title once an image request ends. a, which receives a
 * GlideException, centers the title in its parent with no top margin. b places the title below
 * R.id.image_container, with a top margin taken from f_2.c(8.0F). Both methods then give the title
 * the block's text2 and make it visible, which ends the INVISIBLE state that ImageTitleViewHolder
 * sets before it starts the request.
 */
package app.clicks;

import android.widget.RelativeLayout;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;

import com.bumptech.glide.load.DataSource;
import q4.e_2;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.engine.GlideException;

public final class GlideLoadListener implements e_2 {
	/**
	 * Selects the switch branch in a and b. ImageTitleViewHolder passes 0 for a GIF request and 1
	 * for a plain image, but both branches run the same steps, so the value does not change the
	 * result.
	 */
	public final int			moduleImplementationName;
	public final ImageTitleViewHolder	moduleInfoName;
	public final ContentBlock			moduleImplementationVersion;
	public GlideLoadListener(final ImageTitleViewHolder holder, final ContentBlock contentBlock, final int moduleImplementationName) {
		this.moduleImplementationName = moduleImplementationName;
		this.moduleInfoName = holder;
		this.moduleImplementationVersion = contentBlock;
	}
	// Without an image the title is centered in the parent
	@Override
	public void a(final GlideException e) {
		switch(this.moduleImplementationName) {
			case 0: {
				// The cast requires titleView's direct parent to be a RelativeLayout; any other
				// parent gives a different LayoutParams type and throws ClassCastException.
				final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.moduleInfoName.titleView.getLayoutParams();
				layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
				// Rule 3 is RelativeLayout.BELOW, and rule 13 is CENTER_IN_PARENT with -1 meaning
				// TRUE. BELOW is removed first so that, when a recycled holder goes from a loaded
				// image to a failed load, the two placements are not both active.
				layoutParams.removeRule(3);
				layoutParams.addRule(13, -1);
				// Passing the params back calls for a new layout pass; only editing the object
				// would leave the view where it was.
				this.moduleInfoName.titleView.setLayoutParams(layoutParams);
				this.moduleInfoName.titleView.setText(this.moduleImplementationVersion.getText2());
				this.moduleInfoName.titleView.setVisibility(0);
				break;
			}
			default: {
				final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)this.moduleInfoName.titleView.getLayoutParams();
				layoutParams2.setMargins(layoutParams2.leftMargin, 0, layoutParams2.rightMargin, layoutParams2.bottomMargin);
				layoutParams2.removeRule(3);
				layoutParams2.addRule(13, -1);
				this.moduleInfoName.titleView.setLayoutParams(layoutParams2);
				this.moduleInfoName.titleView.setText(this.moduleImplementationVersion.getText2());
				this.moduleInfoName.titleView.setVisibility(0);
				break;
			}
		}
	}
	// With an image the title is placed below the image container
	@Override
	public void b(final Object o, final Object o2, final Target target, final DataSource dataSource, final boolean b) {
		switch(this.moduleImplementationName) {
			case 0: {
				final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.moduleInfoName.titleView.getLayoutParams();
				// This is the reverse of the failure path: the top margin becomes the value f_2.c
				// returns for 8.0F, where the failure path sets it to 0.
				layoutParams.setMargins(layoutParams.leftMargin, (int)f_2.c(8.0F), layoutParams.rightMargin, layoutParams.bottomMargin);
				layoutParams.removeRule(13);
				// CENTER_IN_PARENT is removed first, so the view is anchored only below the image
				// container.
				layoutParams.addRule(3, R.id.image_container);
				this.moduleInfoName.titleView.setLayoutParams(layoutParams);
				this.moduleInfoName.titleView.setText(this.moduleImplementationVersion.getText2());
				this.moduleInfoName.titleView.setVisibility(0);
				break;
			}
			default: {
				final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)this.moduleInfoName.titleView.getLayoutParams();
				layoutParams2.setMargins(layoutParams2.leftMargin, (int)f_2.c(8.0F), layoutParams2.rightMargin, layoutParams2.bottomMargin);
				layoutParams2.removeRule(13);
				layoutParams2.addRule(3, R.id.image_container);
				this.moduleInfoName.titleView.setLayoutParams(layoutParams2);
				this.moduleInfoName.titleView.setText(this.moduleImplementationVersion.getText2());
				this.moduleInfoName.titleView.setVisibility(0);
				break;
			}
		}
	}
}

/*
 * A Runnable that sets a HeaderTitleViewHolder's header container to the minimum height in
 * item_header_min_height_one_line. LineCountCheck posts it to that container once the title or the
 * subtitle fits on one line; both switch branches do the same thing.
 */
package app.clicks;

import app.briritia.briritia.R;

public final class HeaderMinHeightTask implements Runnable {
	public final int				moduleImplementationName;
	public final HeaderTitleViewHolder	moduleInfoName;
	public HeaderMinHeightTask(final HeaderTitleViewHolder holder, final int moduleImplementationName) {
		this.moduleImplementationName = moduleImplementationName;
		this.moduleInfoName = holder;
	}
	@Override
	public void run() {
		switch(this.moduleImplementationName) {
			case 0: {
				// The int cast truncates the dimension's pixel value, so 56.7 becomes 56.
				this.moduleInfoName.headerContainer.setMinimumHeight((int)this.moduleInfoName.headerContainer.getContext().getResources().getDimension(R.dimen.item_header_min_height_one_line));
				break;
			}
			default: {
				this.moduleInfoName.headerContainer.setMinimumHeight((int)this.moduleInfoName.headerContainer.getContext().getResources().getDimension(R.dimen.item_header_min_height_one_line));
				break;
			}
		}
	}
}

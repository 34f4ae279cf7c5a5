/*
 * When onReady fires, checks whether a HeaderTitleViewHolder's title (flag 0) or subtitle (any
 * other flag) fits on one line. If it does, posts a HeaderMinHeightTask with the same flag to the
 * header container. Zero lines also passes the check, and that is what TextView.getLineCount
 * reports before the text has been laid out.
 */
package app.clicks;

import p3.OnReadyCallback;

public final class LineCountCheck implements OnReadyCallback {
	public final int				moduleImplementationName;
	public final HeaderTitleViewHolder	moduleInfoName;
	public LineCountCheck(final HeaderTitleViewHolder holder, final int moduleImplementationName) {
		this.moduleImplementationName = moduleImplementationName;
		this.moduleInfoName = holder;
	}
	@Override
	public void onReady() {
		// 0 checks the title, any other value the subtitle
		switch(this.moduleImplementationName) {
			case 0: {
				if(this.moduleInfoName.titleView.getLineCount() <= 1) {
					final HeaderMinHeightTask headerMinHeightTask = new HeaderMinHeightTask(this.moduleInfoName, 0);
					// Posting puts the height change on the container's message queue instead of
					// making it inside this callback.
					this.moduleInfoName.headerContainer.post(headerMinHeightTask);
				}
				break;
			}
			default: {
				if(this.moduleInfoName.subtitleView.getLineCount() <= 1) {
					final HeaderMinHeightTask headerMinHeightTask2 = new HeaderMinHeightTask(this.moduleInfoName, 1);
					this.moduleInfoName.headerContainer.post(headerMinHeightTask2);
				}
				break;
			}
		}
	}
}

/*
 * Creates a shareable short link for the product list that ProductListFragment currently shows. A
 * missing dynamic-link domain shows a toast, and no network connection shows a snackbar. Otherwise
 * a target URL is built from the selected category or brand, and Firebase Dynamic Links parameter
 * bundles are assembled and validated. A progress dialog then replaces any open sortingDialog, and
 * a ShortLinkTask runs whose completion is handled by ShortLinkCallback. If neither a category nor
 * a brand yields a URL, the method returns without any message.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.checkout.ShortLinkListener;
import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;

import app.core.AppConfigHelper;

import helpers.SnackbarHelper;
import f6.UrlUtils;

import catalog.Category;

import platform.FirebaseAppHelper;

import r8.DynamicLinks;

import views.ViewUtils;

import linkclient.DynamicLinkClient;

import tasks.ShortLinkTask;

import analytics.AnalyticsLogger;

import ab.CompatUtils;

public final class ShortLinkAction implements ShortLinkListener {
    public final ProductListFragment fragment;

    public ShortLinkAction(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override // app.checkout.ShortLinkListener
    public final void createShortLink() {
        int i = ProductListFragment.defaultOffset;
        ProductListFragment productListFragment = this.fragment;
        Context hostContext = productListFragment.getContext();

        if (AppConfigHelper.getDynamicLinkDomain2().isEmpty()) {
            ViewUtils.showToast(R.string.error_fdl_domain_missing, hostContext);
            return;
        } else if (ApptonizeApplication.instance.isNetworkConnected()) {
            Uri build = null;
            long j = productListFragment.selectedCategoryId;
            Uri.Builder buildUpon = null;
            // The category's own URL is used only when the id is positive and findCategory finds
            // it. A missing category leaves buildUpon null.
            if (j > 0) {
                Category category = CompatUtils.findCategory(j, com.bumptech.glide.f_2.B());
                if (category != null) {
                    buildUpon =
                        UrlUtils.parseUrl(category.getUrl()).buildUpon().appendQueryParameter("category_id",
                        String.valueOf(productListFragment.selectedCategoryId));
                }
            }
            // The brand is checked second, so with both ids set, the brand URL replaces the
            // category one. For example, category 5 and brand 0 gives the category URL with
            // category_id=5.
            if (productListFragment.selectedBrandId > 0) {
                buildUpon =
                        UrlUtils.parseUrl(AppConfigHelper.getWebsiteUrl2()).buildUpon().appendQueryParameter("brand_id",
                        String.valueOf(productListFragment.selectedBrandId));
            }
            if (buildUpon != null) {
                build = buildUpon.build();
            }
            // A null build means no category or brand produced a URL, and the method ends
            // silently.
            if (build != null) {
                DynamicLinkClient linksProvider = (DynamicLinkClient) DynamicLinks.getInstance();
                Bundle bundle = new Bundle();
                FirebaseAppHelper firebaseApp = linksProvider.firebaseApp;
                firebaseApp.init();
                bundle.putString("apiKey", firebaseApp.options.apiKey);
                // The link-level values go into the nested "parameters" bundle, while the API key
                // and domain stay at the top level.
                Bundle bundle2 = new Bundle();
                bundle.putBundle("parameters", bundle2);
                bundle2.putParcelable("link", build);

                String dynamicLinkDomain2 = AppConfigHelper.getDynamicLinkDomain2();

                // Known dynamic-link hosts are also passed without the scheme
                if (dynamicLinkDomain2.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") ||
                        dynamicLinkDomain2.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                    bundle.putString("domain", dynamicLinkDomain2.replace("https://", ""));
                }
                // domainUriPrefix is always sent as configured, with its scheme.
                bundle.putString("domainUriPrefix", dynamicLinkDomain2);

                FirebaseAppHelper.getInstance();
                FirebaseAppHelper firebaseApp2 = FirebaseAppHelper.getInstance();
                firebaseApp2.init();
                Bundle bundle4 = new Bundle();
                // The package name comes from the context of the FirebaseAppHelper instance.
                bundle4.putString("apn", firebaseApp2.context.getPackageName());
                bundle2.putAll(bundle4);

                Bundle bundle5 = new Bundle();
                bundle5.putString("ibi", com.bumptech.glide.f_2.C().getFirebase().getDynamicLinkIosIbi());
                bundle5.putString("isi", com.bumptech.glide.f_2.C().getFirebase().getDynamicLinkIosIsi());
                bundle2.putAll(bundle5);

                Bundle bundle6 = new Bundle();
                String str = productListFragment.toolbarTitle;
                // A null toolbar title is sent as an empty string under "st" rather than being
                // left out.
                if (str == null) {
                    str = "";
                }
                bundle6.putString("st", str);
                bundle2.putAll(bundle6);

                // Validation runs on the finished parameter bundle before ScreenArguments wraps
                // it.
                DynamicLinkClient.validateParameters(bundle);
                ScreenArguments dynamicLink = new ScreenArguments(bundle);

                String string = com.bumptech.glide.e_2.f(R.string.creating_short_link);

                Dialog dialog = productListFragment.sortingDialog;
                // Any dialog still showing in sortingDialog is dismissed before the field is
                // reused for the progress dialog.
                if (dialog != null && dialog.isShowing()) {
                    productListFragment.sortingDialog.dismiss();
                }

                productListFragment.sortingDialog = AnalyticsLogger.createProgressDialog(productListFragment.getContext(), string);
                productListFragment.sortingDialog.show();

                DynamicLinkClient linksProvider2 = (DynamicLinkClient) DynamicLinks.getInstance();
                Bundle bundle7 = new Bundle();
                FirebaseAppHelper firebaseApp3 = linksProvider2.firebaseApp;
                firebaseApp3.init();
                bundle7.putString("apiKey", firebaseApp3.options.apiKey);
                bundle7.putBundle("parameters", new Bundle());
                bundle7.putParcelable("dynamicLink", dynamicLink.toDynamicLink());

                // The key was just read from firebaseApp3.options, so this throw happens when that
                // option is null.
                if (bundle7.getString("apiKey") == null) {
                    throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
                }
                DynamicLinkClient.validateParameters(bundle7);

                ShortLinkTask shortLinkTask = new ShortLinkTask(bundle7);
                // The task is run through the links provider's apiClient. ShortLinkCallback
                // receives the fragment, the context and the built link to handle the result.
                linksProvider2.apiClient.execute(1, shortLinkTask).addOnCompleteListener(new ShortLinkCallback(productListFragment, hostContext, dynamicLink, 0));
                return;
            }
            return;
        } else {
            // This branch runs when a domain is configured but ApptonizeApplication reports no
            // network connection. The snackbar is kept in noConnectionSnackbar.
            productListFragment.noConnectionSnackbar = SnackbarHelper.make(productListFragment.fragmentCoordinator, com.bumptech.glide.e_2.f(R.string.snackbar_no_connection), -1);
            productListFragment.noConnectionSnackbar.show();
        }
    }
}

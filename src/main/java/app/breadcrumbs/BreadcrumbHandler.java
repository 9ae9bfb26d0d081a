/*
 * Declares one callback that receives each Breadcrumb as it is reported.
 */
package app.breadcrumbs;

public interface BreadcrumbHandler {
    void onBreadcrumb(Breadcrumb breadcrumb);
}

/*
 * Ways a product list query can be keyed: by category, brand, product ids, search text or
 * lookbook.
 */
package app.ui;

public enum ProductQueryType {
   BY_CATEGORY_ID,
   BY_BRAND_ID,
   BY_PRODUCTS_IDS,
   BY_PRODUCTS_IDS_POST_SORTING,
   BY_PRODUCTS_IDS_WITH_CATEGORY,
   BY_SEARCH_INPUT,
   BY_LOOKBOOK_ID;
}

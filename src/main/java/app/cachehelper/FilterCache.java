package app.cachehelper;

import catalog.Category;
import catalog.Product;
import catalog.ProductFilters;
import catalog.ProductFilterValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Lookup tables built once from the filter data of a category, so that the filter screen can count
 * matches without asking the shop again. A product counts for each of its categories and for
 * every ancestor of those in the category tree.
 */
public final class FilterCache {

    /** Category id or filter value id to the ids of the products that have it. */
    public final HashMap<Long, LinkedHashSet<Long>> productIdsById = new HashMap<>();

    /** Category id to the ids of the products in it. */
    public final HashMap<Long, LinkedHashSet<Long>> filteredIdsByCategory = new HashMap<>();

    /** Product id to product, in the order of the filter data. */
    public final LinkedHashMap<Long, Product> productsById = new LinkedHashMap<>();

    /** Category id, or -1 for all products, to {lowest, highest} price. */
    public final HashMap<Long, Double[]> pricesByCategory = new HashMap<>();

    public FilterCache(ProductFilters filters) {
        if (filters == null) {
            return;
        }
        HashMap<Long, Long> parents = new HashMap<>();
        collectParents(filters.getCategories(), null, parents);
        for (Product product : filters.getProducts()) {
            long productId = product.getId();
            productsById.put(productId, product);
            addPrice(-1L, product.getPrice());
            LinkedHashSet<Long> categoryIds = new LinkedHashSet<>();
            if (product.getProductCategories() != null) {
                for (ProductFilterValue category : product.getProductCategories()) {
                    // Walks up to the root; the set stops a loop in a malformed tree.
                    Long id = category.getId();
                    while (id != null && categoryIds.add(id)) {
                        id = parents.get(id);
                    }
                }
            }
            for (Long categoryId : categoryIds) {
                add(productIdsById, categoryId, productId);
                add(filteredIdsByCategory, categoryId, productId);
                addPrice(categoryId, product.getPrice());
            }
            if (product.getFilterValueIds() != null) {
                for (Long valueId : product.getFilterValueIds()) {
                    if (valueId != null) {
                        add(productIdsById, valueId, productId);
                    }
                }
            }
        }
    }

    private static void collectParents(ArrayList<Category> categories, Long parentId, HashMap<Long, Long> parents) {
        if (categories == null) {
            return;
        }
        for (Category category : categories) {
            if (category == null) {
                continue;
            }
            if (parentId != null) {
                parents.put(category.getId(), parentId);
            }
            collectParents(category.getSubCategories(), category.getId(), parents);
        }
    }

    private static void add(HashMap<Long, LinkedHashSet<Long>> map, Long key, long productId) {
        LinkedHashSet<Long> ids = map.get(key);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            map.put(key, ids);
        }
        ids.add(productId);
    }

    private void addPrice(Long key, double price) {
        Double[] range = pricesByCategory.get(key);
        if (range == null) {
            pricesByCategory.put(key, new Double[]{price, price});
        } else {
            range[0] = Math.min(range[0], price);
            range[1] = Math.max(range[1], price);
        }
    }
}

// Stands in for a library work item that the R8 build renamed tasks.Task (not play-services'
// Task): app/layout/SortComparator.java orders such items by whether they are done, then by their
// meta value.
package tasks;

public interface Task {
    boolean isDone();

    Meta getMeta();

    /** The item's ordering value. */
    interface Meta {
        int getValue();
    }
}

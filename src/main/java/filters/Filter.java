package filters;

/**
 * A yes/no test of an object (CommonModule's shared instances answer it, rejecting everything).
 */
public interface Filter {

    boolean test(Object obj);
}

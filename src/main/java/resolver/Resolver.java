package resolver;

/**
 * A dependency that TimelineFragment hands to TimelineViewModel (through its Factory), which keeps
 * it without calling it; no member of it is used anywhere in the code.
 */
public class Resolver {
}

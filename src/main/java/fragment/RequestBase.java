/*
 * Declares an empty abstract base class with no members.
 */
package fragment;

public abstract class RequestBase {
}

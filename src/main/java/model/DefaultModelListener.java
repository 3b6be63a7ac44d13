package model;

/**
 * The ModelListener NativeModelCache gives a model that has none.
 */
public class DefaultModelListener implements ModelListener {
}

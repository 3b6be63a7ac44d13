package model;

/**
 * The ModelBinding NativeModelCache gives a model that has none.
 */
public class DefaultModelBinding implements ModelBinding {
}

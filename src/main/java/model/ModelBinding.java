package model;

/**
 * What NativeModelCache keeps beside a download model; only named as a type here.
 */
public interface ModelBinding {
}

package host;

/**
 * What hosts a permission request (the request fragment); a delegate hands it out as its host.
 */
public interface PermissionHost {
}

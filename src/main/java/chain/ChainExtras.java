package chain;

/**
 * What an ExtendedInterceptor gets beside the task; only named as a type here.
 */
public interface ChainExtras {
}

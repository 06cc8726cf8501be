package common;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/**
 * Makes new instances: a fresh value, or a Mac for an algorithm.
 */
public interface InstanceFactory {

    Object get();

    Object getMacInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}

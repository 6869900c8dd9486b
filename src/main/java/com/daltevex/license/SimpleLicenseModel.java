/*
 * Checks a key against a digest made from the application name and the user name.
 */
package com.daltevex.license;

import com.daltevex.application.ApplicationModel;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SimpleLicenseModel implements LicenseModel {

    private final ApplicationModel application;
    private final String username;
    private final String key;

    public SimpleLicenseModel(ApplicationModel application, String username, String key) {
        this.application = application;
        this.username = username;
        this.key = key;
    }

    public State verify() {
        // Name-based UUID of the UTF-8 bytes of the application name followed by the user name, as
        // 32 hex digits without hyphens.
        String digest = UUID.nameUUIDFromBytes((application.getName() + username).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        // Only the first 30 digits are compared; hyphens in the key are ignored and letters match
        // regardless of case.
        return digest.substring(0, 30).equalsIgnoreCase(key.replace("-", "")) ? State.Valid : State.Invalid;
    }
}

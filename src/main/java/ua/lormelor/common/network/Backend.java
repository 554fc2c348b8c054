package ua.lormelor.common.network;

/**
 * Where the app's fixed backend addresses go. With the system property "lormelor.backend" set (for example
 * http://127.0.0.1:8080), an address https://HOST/path goes to that server as BACKEND/HOST/path; without it the
 * address stays as the code gives it.
 */
public final class Backend {
    private Backend() {
    }

    public static String url(String address) {
        String backend = System.getProperty("lormelor.backend");
        if (backend == null || backend.isEmpty()) {
            return address;
        }
        return backend.replaceAll("/+$", "") + "/" + address.substring(address.indexOf("//") + 2);
    }
}

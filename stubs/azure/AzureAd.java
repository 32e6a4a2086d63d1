// Stand-in for Azure AD and Microsoft Graph, which security.OauthService reaches through scribejava; not part of the build.
// Run: java stubs/azure/AzureAd.java [port]   (default port 8093), from the project's root.
// An HTTPS proxy: it answers "CONNECT host:443" with 200 and then speaks TLS itself on that socket, with a
// certificate for login.microsoftonline.com and graph.microsoft.com. Its key pair is made once with keytool
// into target/azure/llave.p12, with target/azure/confianza: a trust store (password changeit) holding that
// certificate plus the JDK's CA certificates. The application's JVM takes it with
//   -Dhttps.proxyHost=localhost -Dhttps.proxyPort=PORT
//   -Djavax.net.ssl.trustStore=target/azure/confianza -Djavax.net.ssl.trustStorePassword=changeit
// POST /common/oauth2/token: grant_type=authorization_code with a code that stubs/azure/codigos.properties
// maps to a user principal name, or grant_type=refresh_token with a refresh token it issued, answers new
// tokens for that user; any other code or token answers 400 {"error":"invalid_grant"}.
// GET /v1.0/me with "Authorization: Bearer <access token it issued>" answers {"userPrincipalName": ...}; else 401.

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AzureAd {

    private static final Path LLAVE = Path.of("target/azure/llave.p12");
    private static final Path CONFIANZA = Path.of("target/azure/confianza");
    private static final char[] CLAVE = "changeit".toCharArray();
    private static final Properties codigos = new Properties();
    /** Access and refresh tokens it issued, each with its user principal name. */
    private static final Map<String, String> accesos = new ConcurrentHashMap<>();
    private static final Map<String, String> refrescos = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8093;
        try (InputStream in = Files.newInputStream(Path.of("stubs/azure/codigos.properties"))) {
            codigos.load(in);
        }
        if (!Files.exists(CONFIANZA)) {
            crearLlaves();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(LLAVE.toFile(), CLAVE), CLAVE);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        ServerSocket server = new ServerSocket(port);
        ExecutorService hilos = Executors.newCachedThreadPool();
        System.out.println("Azure AD stand-in listening on port " + port);
        System.out.flush();
        while (true) {
            Socket s = server.accept();
            hilos.execute(() -> atender(s, tls));
        }
    }

    /** The key pair by keytool, then the JDK's CA certificates plus its certificate as the trust store. */
    private static void crearLlaves() throws Exception {
        Files.createDirectories(LLAVE.getParent());
        Files.deleteIfExists(LLAVE);
        Path jdk = Path.of(System.getProperty("java.home"));
        Process keytool = new ProcessBuilder(jdk.resolve("bin/keytool").toString(), "-genkeypair", "-alias", "azure",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=login.microsoftonline.com",
                "-ext", "SAN=dns:login.microsoftonline.com,dns:graph.microsoft.com", "-storetype", "PKCS12",
                "-keystore", LLAVE.toString(), "-storepass", new String(CLAVE)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore confianza = KeyStore.getInstance(jdk.resolve("lib/security/cacerts").toFile(), CLAVE);
        confianza.setCertificateEntry("azure-stand-in", KeyStore.getInstance(LLAVE.toFile(), CLAVE).getCertificate("azure"));
        try (OutputStream out = Files.newOutputStream(CONFIANZA)) {
            confianza.store(out, CLAVE);
        }
    }

    private static void atender(Socket s, SSLContext tls) {
        try (s) {
            String connect = cabecera(s.getInputStream());
            if (connect.isEmpty()) {
                return;
            }
            if (!connect.startsWith("CONNECT ")) {
                s.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            s.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            try (Socket t = tls.getSocketFactory().createSocket(s, null, true)) {
                responder(t.getInputStream(), t.getOutputStream());
            }
        } catch (Exception e) {
            System.err.println("Azure AD stand-in: " + e);
        }
    }

    /** One request on the tunnel; the answer closes it. */
    private static void responder(InputStream in, OutputStream out) throws Exception {
        String[] lineas = cabecera(in).split("\r\n");
        Map<String, String> cabeceras = new HashMap<>();
        for (int i = 1; i < lineas.length; i++) {
            String[] par = lineas[i].split(":", 2);
            cabeceras.put(par[0].trim().toLowerCase(), par.length > 1 ? par[1].trim() : "");
        }
        String cuerpo = new String(in.readNBytes(Integer.parseInt(cabeceras.getOrDefault("content-length", "0"))), StandardCharsets.UTF_8);
        if (lineas[0].startsWith("POST /common/oauth2/token ")) {
            Map<String, String> form = new HashMap<>();
            for (String campo : cuerpo.split("&")) {
                String[] par = campo.split("=", 2);
                form.put(URLDecoder.decode(par[0], StandardCharsets.UTF_8), par.length > 1 ? URLDecoder.decode(par[1], StandardCharsets.UTF_8) : "");
            }
            String grant = form.getOrDefault("grant_type", "");
            String upn = grant.equals("authorization_code") ? codigos.getProperty(form.getOrDefault("code", ""))
                    : grant.equals("refresh_token") ? refrescos.get(form.getOrDefault("refresh_token", "")) : null;
            System.out.println("Azure " + grant + " -> " + upn);
            if (upn == null) {
                enviar(out, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            String acceso = UUID.randomUUID().toString();
            String refresco = UUID.randomUUID().toString();
            accesos.put(acceso, upn);
            refrescos.put(refresco, upn);
            enviar(out, 200, "{\"access_token\":\"" + acceso + "\",\"refresh_token\":\"" + refresco
                    + "\",\"token_type\":\"Bearer\",\"expires_in\":3600}");
        } else if (lineas[0].startsWith("GET /v1.0/me ")) {
            String upn = accesos.get(cabeceras.getOrDefault("authorization", "").replaceFirst("^Bearer ", ""));
            enviar(out, upn == null ? 401 : 200, upn == null ? "{\"error\":\"invalid_token\"}" : "{\"userPrincipalName\":\"" + upn + "\"}");
        } else {
            enviar(out, 404, "{\"error\":\"not_found\"}");
        }
    }

    /** The bytes up to the blank line that ends a request's head, without it ("" when the peer sent nothing). */
    private static String cabecera(InputStream in) throws Exception {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int b; !head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n") && (b = in.read()) != -1; ) {
            head.write(b);
        }
        return head.toString(StandardCharsets.ISO_8859_1).trim();
    }

    private static void enviar(OutputStream out, int code, String json) throws Exception {
        byte[] cuerpo = json.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + code + " \r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + cuerpo.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(cuerpo);
        out.flush();
    }
}

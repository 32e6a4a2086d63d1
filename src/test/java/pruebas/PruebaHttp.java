/*
 * Every test class extends this one, and each class's @BeforeAll calls iniciar. The static base
 * field makes everything after the first call return at once, so the server, the mail and helper
 * processes and the in-memory H2 database are shared by all classes in the JVM. Data written by
 * one test class therefore stays visible to the next. The request helpers build multipart forms
 * from alternating name/value arguments. subir and esperar poll the state endpoints until
 * FINALIZADO, and filas turns query rows into strings, so whole result sets compare with one
 * assertEquals.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.glassfish.jersey.media.multipart.file.StreamDataBodyPart;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Starts, once per test run, the web application as mvn jetty:run joins it (the same web.xml and
 * stubs/jetty-env.xml), an SMTP server (GreenMail), the SMS stand-in and the Azure AD stand-in (this
 * JVM's HTTPS proxy), points the seeded PORT and ENDPOINT at them, and gives the tests HTTP and database access.
 */
public abstract class PruebaHttp {

    /**
     * The URL opens H2 in Oracle mode. DB_CLOSE_DELAY=-1 keeps the in-memory database alive
     * between connections. INIT runs on every connection, creating the schema COMISIONGT if
     * missing and selecting it; the escaped semicolon separates the two INIT statements.
     */
    protected static final String URL_DB = "jdbc:h2:mem:tbcp;MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=CREATE SCHEMA IF NOT EXISTS COMISIONGT\\;SET SCHEMA COMISIONGT";
    /**
     * null until the server has started; iniciar also uses it as its run-once guard.
     */
    protected static String base;
    protected static GreenMail correo;
    protected static WebAppContext wac;
    /**
     * A copy-on-write list, because the reader thread appends lines while tests stream over it.
     */
    protected static final List<String> sms = new CopyOnWriteArrayList<>();
    /**
     * MultiPartFeature must be registered for the FormDataMultiPart entities built by post and
     * postArchivo.
     */
    protected static final Client cliente = ClientBuilder.newClient().register(MultiPartFeature.class);

    @BeforeAll
    static synchronized void iniciar() throws Exception {
        if (base != null) {
            return;
        }
        // Each port comes from the OS through libre and is released before its server binds it.
        int puertoCorreo = libre();
        int puertoSms = libre();
        int puertoAzure = libre();
        correo = new GreenMail(new ServerSetup(puertoCorreo, "127.0.0.1", "smtp"));
        correo.start();
        // Starts the single-file SMS gateway with the java launcher, on puertoSms, with stderr
        // merged into stdout. The shutdown hook kills it when the JVM exits.
        Process gateway = new ProcessBuilder("java", "stubs/sms/SmsGateway.java", "" + puertoSms).redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(gateway::destroy));
        BufferedReader salida = new BufferedReader(new InputStreamReader(gateway.getInputStream()));
        // Each output line of the gateway is appended to sms. As a daemon thread, it does not keep
        // the JVM alive.
        Thread lector = new Thread(() -> salida.lines().forEach(sms::add));
        lector.setDaemon(true);
        lector.start();
        // The second helper process writes to target/azure-ad.log, so its output is never left
        // unread in a pipe.
        Process azure = new ProcessBuilder("java", "stubs/azure/AzureAd.java", "" + puertoAzure).redirectErrorStream(true)
                .redirectOutput(new File("target/azure-ad.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(azure::destroy));
        // These are JVM-wide properties. Every HTTPS call made in this JVM, including the
        // webapp's, goes through the helper on puertoAzure, and its certificate is accepted
        // through the trust store under target/azure.
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", "" + puertoAzure);
        System.setProperty("javax.net.ssl.trustStore", "target/azure/confianza");
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");

        // Port 0 lets the server take any free port; the real port is read back from the connector
        // once the server has started.
        Server server = new Server(0);
        wac = new WebAppContext("src/main/webapp", "/");
        // The webapp loads classes from the test classpath first, so it uses the same library
        // classes as the tests.
        wac.setParentLoaderPriority(true);
        // A failure while the webapp starts is thrown out of server.start() and is not left as an
        // unavailable context.
        wac.setThrowUnavailableOnStartupException(true);
        EnvConfiguration env = new EnvConfiguration();
        env.setJettyEnvXml(new File("stubs/jetty-env.xml").toURI().toURL());
        // The order counts: WEB-INF and web.xml come first, then jetty-env.xml, then
        // PlusConfiguration binding those entries, then WEB-INF/jetty-web.xml.
        wac.setConfigurations(new Configuration[] {new WebInfConfiguration(), new WebXmlConfiguration(),
            env, new PlusConfiguration(), new JettyWebXmlConfiguration()});
        server.setHandler(wac);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        // The seed names PORT 3025 and ENDPOINT :8089; this run's servers take free ports instead.
        try (Connection c = db()) {
            c.createStatement().execute("UPDATE TBCP_CONFIGURACION SET VALOR='" + puertoCorreo + "' WHERE CODIGO='PORT'");
            c.createStatement().execute("UPDATE TBCP_CONFIGURACION SET VALOR='http://localhost:" + puertoSms + "/' WHERE CODIGO='ENDPOINT'");
        }
        // Waits up to 100 x 200 ms = 20 seconds until both helper ports accept connections. If
        // they never do, iniciar still returns without error.
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket("localhost", puertoSms); Socket a = new Socket("localhost", puertoAzure)) {
                break;
            } catch (Exception e) {
                Thread.sleep(200);
            }
        }
    }

    private static int libre() throws Exception {
        // Binding port 0 makes the OS pick a free port. Closing the socket releases the port for
        // the server that takes it next.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    protected static Response get(String path) {
        return cliente.target(base + path).request().get();
    }

    /** Multipart POST of name/value pairs. */
    protected static Response post(String path, String... campos) {
        FormDataMultiPart form = new FormDataMultiPart();
        // Arguments alternate name and value; an odd count throws at campos[i + 1].
        for (int i = 0; i < campos.length; i += 2) {
            form.field(campos[i], campos[i + 1]);
        }
        return cliente.target(base + path).request().post(Entity.entity(form, form.getMediaType()));
    }

    /** Multipart POST of name/value pairs plus the part "file" holding contenido under nombre. */
    protected static Response postArchivo(String path, String nombre, byte[] contenido, String... campos) {
        FormDataMultiPart form = new FormDataMultiPart();
        for (int i = 0; i < campos.length; i += 2) {
            form.field(campos[i], campos[i + 1]);
        }
        // The server side reads the uploaded content from the part named file; nombre is sent as
        // that part's file name.
        form.bodyPart(new StreamDataBodyPart("file", new ByteArrayInputStream(contenido), nombre));
        return cliente.target(base + path).request().post(Entity.entity(form, form.getMediaType()));
    }

    /** Polls upload_state or proc_state (estado = "upload_state" or "proc_state") until FINALIZADO. */
    protected static String esperar(String estado, String id, String token, String permiso) throws InterruptedException {
        String respuesta = "";
        // Up to 300 polls, 200 ms apart, about 60 seconds. The last body is returned even without
        // FINALIZADO, so the callers' assertions report the timeout.
        for (int i = 0; i < 300 && !respuesta.contains("FINALIZADO"); i++) {
            Thread.sleep(200);
            respuesta = get("/api/" + estado + "/" + id + "/" + token + "/" + permiso).readEntity(String.class);
        }
        return respuesta;
    }

    /** Uploads datos as tipo for anio/mes through up_archivos and waits until it is FINALIZADO; the file's id. */
    protected static String subir(String token, String tipo, String anio, String mes, String nombre, byte[] datos) throws InterruptedException {
        String r = postArchivo("/api/up_archivos", nombre, datos, "token", token, "permiso", "cargas", "anio", anio, "mes", mes,
                "user", "ADMIN", "tipo", tipo).readEntity(String.class);
        JSONObject json = new JSONObject(r);
        // A resultCode of 0 marks the upload as accepted; descripcion then holds the id that
        // upload_state is polled with.
        assertEquals(0, json.getInt("resultCode"), r);
        String id = json.getString("descripcion");
        // The whole body must be ["FINALIZADO"], not just contain it.
        assertEquals("[\"FINALIZADO\"]", esperar("upload_state", id, token, "cargas"), r);
        return id;
    }

    /** Whether a mail to para whose subject and body hold texto arrives within twenty seconds. */
    protected static boolean esperarCorreo(String para, String texto) throws Exception {
        // Checks every received message on each of 100 passes, 200 ms apart. A match needs para
        // among the To recipients and texto in the subject joined with the content.
        for (int i = 0; i < 100; i++) {
            for (MimeMessage m : correo.getReceivedMessages()) {
                if (Arrays.toString(m.getRecipients(Message.RecipientType.TO)).contains(para) && (m.getSubject() + " " + m.getContent()).contains(texto)) {
                    return true;
                }
            }
            Thread.sleep(200);
        }
        return false;
    }

    /** Whether the SMS stand-in prints a line that matches within ten seconds. */
    protected static boolean esperarSms(Predicate<String> linea) throws InterruptedException {
        // 50 polls x 200 ms gives the ten seconds. The final anyMatch also catches a line that
        // arrives after the last check.
        for (int i = 0; i < 50 && sms.stream().noneMatch(linea); i++) {
            Thread.sleep(200);
        }
        return sms.stream().anyMatch(linea);
    }

    /** Runs one statement with its values bound by position. */
    protected static void ejecutar(String sql, Object... valores) throws Exception {
        try (Connection c = db(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                // JDBC parameters are 1-based, so value i binds to placeholder i + 1.
                ps.setObject(i + 1, valores[i]);
            }
            ps.execute();
        }
    }

    /** Each row of a query as its values joined by "|", numbers without trailing zeros. */
    protected static List<String> filas(String sql, Object... valores) throws Exception {
        List<String> filas = new ArrayList<>();
        try (Connection c = db(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                StringJoiner fila = new StringJoiner("|");
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    Object v = rs.getObject(i);
                    // Numbers go through BigDecimal, e.g. 212.50 gives "212.5" and 100.0 gives
                    // "100", with toPlainString avoiding forms such as 1E+2. A null non-numeric
                    // value is added to the StringJoiner as the text "null".
                    fila.add(v instanceof Number ? new BigDecimal(v.toString()).stripTrailingZeros().toPlainString() : rs.getString(i));
                }
                filas.add(fila.toString());
            }
        }
        return filas;
    }

    protected static String token() {
        // Logs in as ADMIN through the loginADFS endpoint with an empty text body and returns the
        // token field of the JSON reply.
        String json = cliente.target(base + "/api/loginADFS/ADMIN").request().post(Entity.text(""), String.class);
        return new JSONObject(json).getString("token");
    }

    protected static Connection db() throws Exception {
        // Each call opens a new connection that the caller must close.
        return DriverManager.getConnection(URL_DB, "sa", "");
    }
}

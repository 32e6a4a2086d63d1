// Stand-in for the SMS gateway (a SOAP service over HTTP) that lannelia.sendTExt posts to; not part of the build.
// Run: java stubs/sms/SmsGateway.java [port]   (default port 8089)
// Accepts a POST on any path, reads <telefono> and <mensaje> from the SOAP body (any namespace),
// prints one line per message to stdout: "SMS <telefono> <mensaje>", and answers a small SOAP OK.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class SmsGateway {

    private static final String OK = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<soapenv:Body><enviarMensajeResponse><resultado>OK</resultado></enviarMensajeResponse></soapenv:Body>"
            + "</soapenv:Envelope>";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        // Messages are printed in UTF-8 whatever the locale, so accents survive.
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", SmsGateway::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("SMS gateway stand-in listening on port " + port);
        System.out.flush();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                answer(ex, 405, "text/plain; charset=UTF-8", "POST only");
                return;
            }
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String telefono;
            String mensaje;
            try {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setNamespaceAware(true);
                f.setExpandEntityReferences(false);
                f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
                telefono = text(doc, "telefono");
                mensaje = text(doc, "mensaje");
            } catch (Exception e) {
                System.err.println("Bad SOAP request: " + e);
                answer(ex, 400, "text/plain; charset=UTF-8", "Bad SOAP request");
                return;
            }
            if (telefono == null || mensaje == null) {
                System.err.println("SOAP request without telefono/mensaje");
                answer(ex, 400, "text/plain; charset=UTF-8", "Missing telefono or mensaje");
                return;
            }
            synchronized (System.out) {
                System.out.println("SMS " + telefono + " " + mensaje.replace('\n', ' ').replace('\r', ' '));
                System.out.flush();
            }
            answer(ex, 200, "text/xml; charset=UTF-8", OK);
        } finally {
            ex.close();
        }
    }

    private static String text(Document doc, String name) {
        NodeList nodes = doc.getElementsByTagNameNS("*", name);
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : null;
    }

    private static void answer(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}

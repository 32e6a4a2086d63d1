package lannelia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sends a text message through the SMS gateway, a SOAP service over HTTP. ENDPOINT and ACTION
 * come from TBCP_CONFIGURACION.
 */
public class sendTExt {

    /**
     * Posts one SOAP request holding the phone and the text to endpoint, with soapAction as the
     * SOAPAction header. The body is
     * Envelope/Body/enviarMensaje/{telefono,mensaje} (namespace urn:sms). Nothing is thrown: a
     * gateway that cannot be reached or answers an error is logged, so the remaining messages and
     * the step change that called it still go on.
     */
    public void enviarMensaje(String telefono, String mensaje, String endpoint, String soapAction) {
        String soap = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:sms=\"urn:sms\">"
                + "<soapenv:Header/>"
                + "<soapenv:Body>"
                + "<sms:enviarMensaje>"
                + "<sms:telefono>" + escaparXml(telefono) + "</sms:telefono>"
                + "<sms:mensaje>" + escaparXml(mensaje) + "</sms:mensaje>"
                + "</sms:enviarMensaje>"
                + "</soapenv:Body>"
                + "</soapenv:Envelope>";
        byte[] datos = soap.getBytes(StandardCharsets.UTF_8);
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(endpoint).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            con.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            con.setFixedLengthStreamingMode(datos.length);
            try (OutputStream os = con.getOutputStream()) {
                os.write(datos);
            }
            int codigo = con.getResponseCode();
            InputStream is = codigo < 400 ? con.getInputStream() : con.getErrorStream();
            if (is != null) {
                try (InputStream in = is) {
                    in.readAllBytes();
                }
            }
            if (codigo >= 400) {
                Logger.getLogger(sendTExt.class.getName()).log(Level.SEVERE, "SMS gateway answered HTTP {0}", codigo);
            }
        } catch (IOException | RuntimeException ex) {
            Logger.getLogger(sendTExt.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    private static String escaparXml(String valor) {
        if (valor == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default:
                    // Control characters other than tab, CR and LF are not allowed in XML 1.0.
                    if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') {
                        sb.append(' ');
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}

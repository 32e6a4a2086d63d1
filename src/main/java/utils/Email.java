package utils;

import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends the notification e-mails of the workflow through a plain SMTP server, without
 * authentication.
 */
public class Email {

    /**
     * Sender used when the caller passes none; every caller passes "".
     */
    private static final String REMITENTE = "notificaciones@localhost";

    /**
     * Sends cuerpo as an HTML mail.
     * @param cuerpo   HTML body
     * @param to       addresses for TO (Strings)
     * @param cc       addresses for CC (Strings), may be empty
     * @param from     sender address; empty or null uses REMITENTE
     * @param host     SMTP server
     * @param port     SMTP port
     * @param asunto   subject
     * Nothing is thrown: with no recipient nothing is sent, and a bad address or an unreachable
     * server is logged, so the step change that called it still completes.
     */
    public static void sendEmailHtml(String cuerpo, List to, List cc, String from, String host, int port, String asunto) {
        if ((to == null || to.isEmpty()) && (cc == null || cc.isEmpty())) {
            return;
        }
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", String.valueOf(port));
        props.put("mail.smtp.auth", "false");
        props.put("mail.smtp.connectiontimeout", "10000");
        props.put("mail.smtp.timeout", "10000");
        props.put("mail.smtp.writetimeout", "10000");
        Session session = Session.getInstance(props, null);

        try {
            MimeMessage msg = new MimeMessage(session);
            String remitente = (from == null || from.trim().isEmpty()) ? REMITENTE : from.trim();
            msg.setFrom(new InternetAddress(remitente));
            if (to != null) {
                for (Object destino : to) {
                    msg.addRecipients(Message.RecipientType.TO, InternetAddress.parse(String.valueOf(destino)));
                }
            }
            if (cc != null) {
                for (Object copia : cc) {
                    msg.addRecipients(Message.RecipientType.CC, InternetAddress.parse(String.valueOf(copia)));
                }
            }
            msg.setSubject(asunto == null ? "" : asunto, "UTF-8");
            msg.setSentDate(new Date());
            msg.setContent(cuerpo == null ? "" : cuerpo, "text/html; charset=UTF-8");
            Transport.send(msg);
        } catch (MessagingException ex) {
            Logger.getLogger(Email.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}

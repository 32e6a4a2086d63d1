/*
 * Drives the sign-in endpoints over HTTP with the client, base URL and helpers inherited from
 * PruebaHttp, then checks status codes, redirect targets, issued tokens, role-based menus and the
 * security context kept in each server-side session. Tokens from one sign-in route are passed to
 * other routes such as upload_state, menu and proc_state_menu, so each test checks that a token is
 * both issued and accepted later. One test adds users through the usuarios upload before signing
 * them in, and another reads live HttpSession objects through the Jetty session handler reached
 * via wac.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.Response;

import org.eclipse.jetty.server.session.SessionHandler;
import org.glassfish.jersey.client.ClientProperties;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.security.core.context.SecurityContext;

/** Sign-in and session. */
class SesionTest extends PruebaHttp {

    /**
     * Redirect following is turned off for this request only, so the test sees the 303 and its
     * Location header instead of the page it points to.
     */
    private static Response loginR(String user, String pass) {
        return cliente.target(base + "/api/loginR").property(ClientProperties.FOLLOW_REDIRECTS, false).request()
                .post(Entity.form(new Form().param("user", user).param("pass", pass)));
    }

    /**
     * Sends an empty text body with the user name as the last path segment; a successful reply is
     * JSON whose token field the later tests read.
     */
    private static Response adfs(String usuario) {
        return cliente.target(base + "/api/loginADFS/" + usuario).request().post(Entity.text(""));
    }

    @Test
    void loginConElDirectorioDaTokenYRechazaLaClaveErrada() {
        Response ok = post("/api/login", "username", "ADMIN", "password", "admin123");
        assertEquals(200, ok.getStatus());
        // The token must be accepted right away by a protected route, which ties this sign-in to
        // the rest of the API.
        String token = new JSONObject(ok.readEntity(String.class)).getString("token");
        assertEquals(200, get("/api/upload_state/1/" + token + "/cargas").getStatus());
        assertEquals(401, post("/api/login", "username", "ADMIN", "password", "otra").getStatus());
        // Known to the directory but not a user of the program.
        assertEquals(401, post("/api/login", "username", "SINREGISTRO", "password", "clave123").getStatus());
    }

    @Test
    void loginRRedirigeConTokenOAlLoginCuandoRechaza() {
        Response ok = loginR("ADMIN", "admin123");
        assertEquals(303, ok.getStatus());
        // Thirty-six hex digits or dashes is the length of a textual UUID; a refused sign-in still
        // answers 303, but to login.html with an empty token.
        assertTrue(ok.getLocation().toString().matches(".*rlogin\\.html\\?token=[0-9a-f-]{36}"), ok.getLocation().toString());
        Response no = loginR("ADMIN", "otra");
        assertEquals(303, no.getStatus());
        assertTrue(no.getLocation().toString().endsWith("/login.html?token="), no.getLocation().toString());
    }

    @Test
    void loginADFSReusaElTokenDeLaHoraYRechazaDesconocidos() {
        // Two consecutive token() calls must give the same value, and an unknown user on loginADFS
        // gets 401.
        String primero = token();
        assertEquals(primero, token());
        assertEquals(401, adfs("NADIE").getStatus());
    }

    @Test
    void menuTraeLasSeccionesQueOtorganLosRoles() {
        // The four sections must come in exactly this order; an unknown token gets an empty menu
        // array rather than an error status.
        JSONArray menu = new JSONObject(get("/api/menu/" + token()).readEntity(String.class)).getJSONArray("menu");
        assertEquals(4, menu.length());
        for (int i = 0; i < 4; i++) {
            assertEquals(new String[] {"Catalogos", "Cargas", "Procesos", "Seguridad"}[i], menu.getJSONObject(i).getString("texto"));
        }
        String texto = menu.toString();
        assertTrue(texto.contains("\"direccion\":\"cat_configuracion.html\""), texto);
        assertEquals("{\"menu\":[]}", get("/api/menu/sin-token").readEntity(String.class));
    }

    @Test
    void procStateMenuSegunElRol() throws Exception {
        // For the administrator this route lists only INDEX, and an unknown token gets 401 here,
        // unlike the menu route.
        assertEquals("[\"INDEX\"]", get("/api/proc_state_menu/0/" + token() + "/menu").readEntity(String.class));
        // users of the seeded roles GERENTE and EJECUTIVO, whose only menu is the dashboard (TIPO 2)
        subir(token(), "usuarios", "2030", "01", "usuarios.csv", ("USUARIO,CODIGO_TP,NOMBRE,COORDINADOR,SEGMENTO,ROL,TELEFONO\n"
                + "ses.gerente,SES1,Gerente Ses, ,PYME,GERENTE,55530001\nses.ejecutivo,SES2,Ejecutivo Ses,ses.gerente,PYME,EJECUTIVO,55530002\n").getBytes());
        // loginADFS signs in the freshly uploaded users because it takes a bare user name and no
        // password.
        String gerente = new JSONObject(adfs("ses.gerente").readEntity(String.class)).getString("token");
        assertEquals("[\"AUTORIZAR\",\"TABLERO\"]", get("/api/proc_state_menu/0/" + gerente + "/menu").readEntity(String.class));
        String ejecutivo = new JSONObject(adfs("ses.ejecutivo").readEntity(String.class)).getString("token");
        assertEquals("[\"TABLERO\"]", get("/api/proc_state_menu/0/" + ejecutivo + "/menu").readEntity(String.class));
        assertEquals(401, get("/api/proc_state_menu/0/sin-token/menu").getStatus());
    }

    @Test
    void loginAzureDaLaUrlDeAutorizacion() {
        String url = get("/api/loginAzure/").readEntity(String.class);
        // Only the shape of the URL is checked: https scheme, an authorization-code response type
        // and a client_id parameter.
        assertTrue(url.startsWith("https://") && url.contains("response_type=code") && url.contains("client_id="), url);
    }

    @Test
    void loginAzureCMSGuardaEnCadaSesionAlUsuarioDeSuCodigoYRechazaUnoDesconocido() {
        // two users signing in in turn: each session keeps its own user
        SessionHandler manejador = wac.getSessionHandler();
        Map<HttpSession, String> sesiones = new HashMap<>();
        for (int i = 0; i < 20; i++) {
            boolean admin = i % 2 == 0;
            // Even and odd turns alternate between two codes, each with its own session_state, so
            // twenty sign-ins produce twenty separate sessions.
            Response ok = get("/api/loginAzureCMS/?code=" + (admin ? "codigo-admin" : "codigo-ventas") + "&session_state=s" + i);
            assertEquals("ok", ok.readEntity(String.class));
            // The JSESSIONID cookie of each reply is mapped through the session id manager to the
            // live HttpSession, and that session is recorded with the user its code should yield.
            sesiones.put(manejador.getSession(manejador.getSessionIdManager().getId(ok.getCookies().get("JSESSIONID").getValue())),
                    admin ? "ADMIN@example.com" : "VENTAS@example.com");
        }
        // Every recorded session must still hold its own user, so a later sign-in does not
        // overwrite the context stored by an earlier one.
        sesiones.forEach((sesion, usuario) -> assertEquals(usuario,
                ((SecurityContext) sesion.getAttribute("SPRING_SECURITY_CONTEXT")).getAuthentication().getName()));
        // An unknown code is refused with 401 even with a session_state that was already used
        // above.
        Response r = get("/api/loginAzureCMS/?code=codigo-invalido&session_state=s1");
        assertEquals(401, r.getStatus());
    }
}

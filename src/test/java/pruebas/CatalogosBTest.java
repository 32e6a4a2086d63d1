/*
 * Tests the catalog endpoints of a running service over HTTP, with one test per catalog: rows are
 * created through create…, found in the all_… list, changed through update… with jqGrid_id
 * carrying the row ID, removed through del…, and the list is read again to check both changes. The
 * session token is fetched once before any test and kept in tk, which every helper sends. Each
 * helper asserts status 200 before it returns the body. Rows that have no endpoint are written or
 * read directly through db(). Each test uses its own codes and period, and fila relies on that
 * because it asserts exactly one matching row.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Catalogs: each one created, listed, counted, updated and deleted through its endpoints.
 * Periods 2042xx and codes starting with "B" belong to this class.
 */
class CatalogosBTest extends PruebaHttp {

    /**
     * Admin session token shared by all tests; it is null until sesion runs.
     */
    static String tk;

    /**
     * Runs once before the first test, so each helper below already has a token to send.
     */
    @BeforeAll
    static void sesion() {
        tk = token();
    }

    /** Sends the json field (or the plain id, for the deletes) to a create/update/del endpoint. */
    static String enviar(String ruta, Object json) {
        // post takes alternating name/value pairs. toString turns a JSONObject into its JSON text,
        // and turns a delete's row ID into its plain digits, e.g. 42 becomes "42".
        Response r = post("/api/" + ruta, "token", tk, "json", json.toString());
        // The route is the assertion message, so a failure names the endpoint that refused.
        assertEquals(200, r.getStatus(), ruta);
        // The raw body is returned; the create of PEND_ANT_F answers "OK", as the first test
        // checks.
        return r.readEntity(String.class);
    }

    /**
     * Posts the token plus the caller's name/value pairs to a list endpoint and parses the reply
     * as a JSON array.
     */
    static JSONArray lista(String ruta, String... campos) {
        // Makes room for the token pair in front of the caller's pairs, e.g.
        // ("anio","2042","mes","01") becomes ["token", tk, "anio","2042","mes","01"]; campos must
        // therefore come in pairs.
        String[] todos = new String[campos.length + 2];
        todos[0] = "token";
        todos[1] = tk;
        System.arraycopy(campos, 0, todos, 2, campos.length);
        Response r = post("/api/" + ruta, todos);
        assertEquals(200, r.getStatus(), ruta);
        return new JSONArray(r.readEntity(String.class));
    }

    /** The rows of the list whose column campo equals valor. */
    static JSONArray filas(JSONArray l, String campo, String valor) {
        JSONArray res = new JSONArray();
        for (int i = 0; i < l.length(); i++) {
            // opt gives null for an absent column and null + "" is "null", so an absent column
            // never matches a real value; numbers are compared by their text, e.g. IDFUNCION 9425
            // matches "9425".
            if (valor.equals(l.getJSONObject(i).opt(campo) + "")) {
                res.put(l.getJSONObject(i));
            }
        }
        return res;
    }

    /**
     * Picks the single row whose column campo equals valor; zero matches or duplicates fail, and
     * the message shows the whole list.
     */
    static JSONObject fila(JSONArray l, String campo, String valor) {
        JSONArray f = filas(l, campo, valor);
        assertEquals(1, f.length(), campo + "=" + valor + " en " + l);
        return f.getJSONObject(0);
    }

    static int contar(String ruta, String valor) {
        // The count endpoint is a GET that takes the period and the token as path segments, e.g.
        // /api/count_all_PEND_ANT_F/204201/<token>.
        Response r = get("/api/" + ruta + "/" + valor + "/" + tk);
        assertEquals(200, r.getStatus(), ruta);
        // The body is trimmed before parsing so surrounding whitespace is accepted; a non-numeric
        // body throws NumberFormatException and fails the test.
        return Integer.parseInt(r.readEntity(String.class).trim());
    }

    /**
     * Runs one SQL statement on a fresh connection, which try-with-resources closes afterwards.
     */
    static void sql(String sentencia) throws Exception {
        try (Connection c = db()) {
            c.createStatement().execute(sentencia);
        }
    }

    /**
     * Returns the first column of the first row, so the query must produce at least one row; used
     * for IDs and for COUNT(*).
     */
    static long id(String consulta) throws Exception {
        try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery(consulta)) {
            rs.next();
            return rs.getLong(1);
        }
    }

    /**
     * Builds a JSONObject from alternating key/value arguments; an odd count throws
     * ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
     */
    static JSONObject json(Object... pares) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pares.length; i += 2) {
            // Every value is sent as text, e.g. 24 becomes "24" and 100.5 becomes "100.5", the
            // same form a grid form posts.
            o.put((String) pares[i], pares[i + 1] + "");
        }
        return o;
    }

    /**
     * getBigDecimal accepts a number or a numeric string from the list row; the double is compared
     * with a 1e-9 tolerance.
     */
    static double num(JSONObject o, String campo) {
        return o.getBigDecimal(campo).doubleValue();
    }

    @Test
    void pendientesAnterioresFijasSeCreanCuentanYBorran() {
        // Full pending-commission row for period 204201 (year 2042, month 01) with CODIGO_TP B22A.
        JSONObject a = json("CODIGO_TP", "B22A", "NOMBRE_EJECUTIVO", "Ana", "COORDINADOR", "C", "GERENTE", "G",
                "SEGMENTO", "PYME", "CODIGO_CLIENTE", "CL1", "NOMBRE_CLIENTE", "Cliente", "FECHA_TRANSACCION", "15/01/2042",
                "NUM_ENLACE", "E1", "NUM_ORDEN", "O1", "TIPO_TRANSACCION", "ALTA", "NOMBRE_PRODUCTO", "Fibra",
                "PLAZO_CONTRATO", 24, "VALOR_ANT_USD", 10, "VALOR_ACT_USD", 30, "DIFERENCIA", 20, "COMENTARIO", "x",
                "MONTO_MENSUAL", 100.5, "BASE_PAGO", 50, "COMISION_PENDIENTE", 7.25, "ESTADO_INSTALACION", "OK",
                "ESTADO_ORDEN", "OK", "ESTADO_LIN_SERV", "OK", "ESTADO", 1, "PERIODO", 204201, "REFERENCIA", 5);
        assertEquals("OK", enviar("createPEND_ANT_F", a));
        // The copy is parsed from text so that changing its CODIGO_TP to B22B leaves a as B22A.
        assertEquals("OK", enviar("createPEND_ANT_F", new JSONObject(a.toString()).put("CODIGO_TP", "B22B")));
        assertEquals(2, contar("count_all_PEND_ANT_F", "204201"));
        // Lists the same period by year and month; id "0" is sent with both list calls in this
        // test.
        JSONArray l = lista("all_PEND_ANT_F", "anio", "2042", "mes", "01", "id", "0");
        assertEquals(2, l.length());
        JSONObject f = fila(l, "CODIGO_TP", "B22A");
        assertEquals(7.25, num(f, "COMISION_PENDIENTE"), 1e-9);
        // put changes a itself; the update sends B22A's fields again with the new commission and
        // the row ID as jqGrid_id.
        enviar("updatePEND_ANT_F", a.put("COMISION_PENDIENTE", "9.5").put("jqGrid_id", f.get("ID") + ""));
        // The delete sends only B22B's ID, read from the list taken before the update.
        enviar("delPEND_ANT_F", fila(l, "CODIGO_TP", "B22B").get("ID"));
        l = lista("all_PEND_ANT_F", "anio", "2042", "mes", "01", "id", "0");
        assertEquals(1, l.length());
        assertEquals(9.5, num(fila(l, "CODIGO_TP", "B22A"), "COMISION_PENDIENTE"), 1e-9);
        assertEquals(1, contar("count_all_PEND_ANT_F", "204201"));
    }

    @Test
    void usuariosSeCreanListanConSuRolYSeQuitan() throws Exception {
        enviar("createUSUARIOS", json("USERNAME", "B23UNO", "ESTADO", 1));
        enviar("createUSUARIOS", json("USERNAME", "B23DOS", "ESTADO", 1));
        // The create endpoint answers only with status, so the new IDs are looked up by username
        // in the table.
        long uno = id("SELECT ID FROM TBCP_USUARIO WHERE USERNAME='B23UNO'");
        long dos = id("SELECT ID FROM TBCP_USUARIO WHERE USERNAME='B23DOS'");
        // The list joins the role and the extra data, which have no endpoint of their own.
        sql("INSERT INTO TBCP_ROL (NOMBRE, ESTADO) VALUES ('B23ROL', 1)");
        long rol = id("SELECT ID FROM TBCP_ROL WHERE NOMBRE='B23ROL'");
        for (long u : new long[] {uno, dos}) {
            // The extra row's CODIGO_TP is built from the user ID, e.g. 'B23TP57', so each user
            // gets its own code.
            sql("INSERT INTO TBCP_USUARIO_EXTRA (IDUSUARIO, CODIGO_TP, NOMBRE) VALUES (" + u + ", 'B23TP" + u + "', 'Nombre')");
            sql("INSERT INTO TBCP_USUARIO_ROL (IDUSUARIO, IDROL, ESTADO) VALUES (" + u + ", " + rol + ", 1)");
        }
        JSONArray l = lista("all_USUARIOS");
        // ROL is filled through the role link inserted above.
        assertEquals("B23ROL", fila(l, "USERNAME", "B23UNO").getString("ROL"));
        fila(lista("all_USUARIOS2"), "USERNAME", "B23DOS");
        // Renames B23UNO to B23UNOX and sets ESTADO to 0, addressing the row by the ID read from
        // the database.
        enviar("updateUSUARIOS", json("USERNAME", "B23UNOX", "ESTADO", 0, "jqGrid_id", uno));
        enviar("delUSUARIOS", fila(l, "USERNAME", "B23DOS").get("ID"));
        l = lista("all_USUARIOS");
        // The row is still listed after ESTADO 0, so all_USUARIOS includes inactive users.
        assertEquals(0, fila(l, "USERNAME", "B23UNOX").getInt("ESTADO"));
        assertEquals(0, filas(l, "USERNAME", "B23DOS").length());
    }

    @Test
    void funcionesSeCreanYRenombran() {
        // Functions are only created and renamed here; no delete is sent.
        enviar("createFUNCIONES", json("NOMBRE", "b24_uno"));
        enviar("createFUNCIONES", json("NOMBRE", "b24_dos"));
        JSONArray l = lista("all_FUNCIONES");
        fila(l, "NOMBRE", "b24_dos");
        enviar("updateFUNCIONES", json("NOMBRE", "b24_tres", "jqGrid_id", fila(l, "NOMBRE", "b24_uno").get("ID")));
        // The second list endpoint must show the new name and no longer the old one.
        l = lista("all_FUNCIONES2");
        fila(l, "NOMBRE", "b24_tres");
        assertEquals(0, filas(l, "NOMBRE", "b24_uno").length());
    }

    @Test
    void permisosSeCreanCambianYBorran() {
        // Function 9425 and users 9001 to 9003 are plain numbers no other row in this class uses;
        // filtering on IDFUNCION keeps only this test's rows.
        enviar("createPERMISOS", json("IDFUNCION", 9425, "IDUSUARIO", 9001));
        enviar("createPERMISOS", json("IDFUNCION", 9425, "IDUSUARIO", 9002));
        JSONArray l = filas(lista("all_PERMISOS"), "IDFUNCION", "9425");
        assertEquals(2, l.length());
        JSONObject a = fila(l, "IDUSUARIO", "9001");
        // The update moves the first permission from user 9001 to 9003, so one row remains with
        // IDUSUARIO 9003.
        enviar("updatePERMISOS", json("IDFUNCION", 9425, "IDUSUARIO", 9003, "jqGrid_id", a.get("ID")));
        enviar("delPERMISOS", fila(l, "IDUSUARIO", "9002").get("ID"));
        l = filas(lista("all_PERMISOS"), "IDFUNCION", "9425");
        assertEquals(1, l.length());
        assertEquals(9003, l.getJSONObject(0).getInt("IDUSUARIO"));
    }

    @Test
    void bloqueosSeCreanCambianYDesactivan() {
        // Lock periods 204226 and 204227 follow the class's 2042xx rule.
        enviar("createBLOQUEO", json("PERIODO", 204226, "CATALOGO", "b26_uno", "ESTADO", 1));
        enviar("createBLOQUEO", json("PERIODO", 204226, "CATALOGO", "b26_dos", "ESTADO", 1));
        JSONArray l = lista("all_BLOQUEO");
        enviar("updateBLOQUEO", json("PERIODO", 204227, "CATALOGO", "b26_uno", "ESTADO", 1,
                "jqGrid_id", fila(l, "CATALOGO", "b26_uno").get("ID")));
        enviar("delBLOQUEO", fila(l, "CATALOGO", "b26_dos").get("ID"));
        l = lista("all_BLOQUEO");
        // PERIODO is compared as text, so a numeric or a string column both pass.
        assertEquals("204227", fila(l, "CATALOGO", "b26_uno").get("PERIODO") + "");
        assertEquals(0, filas(l, "CATALOGO", "b26_dos").length());
    }

    @Test
    void renovacionesMovilesSeConviertenConLaTasaDelPeriodo() throws Exception {
        // Exchange rate 8 stored under the code carrying month 02 and year 2042, the period the
        // rows below use.
        sql("INSERT INTO TBCP_CONFIGURACION (CODIGO, VALOR, ESTADO) VALUES ('TASA_CAMBIO_022042', '8', 1)");
        JSONObject a = new JSONObject();
        // Every field the endpoint takes is filled with a placeholder first; the amounts under
        // test are set afterwards.
        for (String k : new String[] {"MES", "DIA", "MESES_PEND", "MESES_PROMOCION", "ESTADO"}) {
            a.put(k, "1");
        }
        for (String k : new String[] {"FECHA_SUB_ANTERIOR", "FECHA"}) {
            a.put(k, "01/02/2042");
        }
        for (String k : new String[] {"TIPO_FACT_SUBSIDIO", "TIPO_SUBSIDIO", "ID_TIPO_FACT_SUB", "ANULADA", "ANEXO",
            "TELEFONO", "AGENCIA", "NOMBRE_AGENCIA", "TIPO_CLIENTE", "NIT", "NUMERO_CLIENTE", "NOMBRE_CLIENTE",
            "PROMOCION", "COD_PLAN_VOZ", "PLAN_VOZ", "COD_EJECUTIVO_SOPORTE", "NOM_EJECUTIVO_SOPORTE",
            "COD_EJECUTIVO_COMERCIAL", "EJE_COM_CONFIRMADO", "SEGMENTO", "ESTATUS_CONTRATO", "MENSAJE", "CO_SOPORTE"}) {
            a.put(k, "x");
        }
        // Runs after the placeholder loop, so TELEFONO ends as B27A rather than "x".
        a.put("PERIODO", "204202").put("CUOTA_MENSUAL", "80").put("UPGRADE", "16").put("MONTO_RENOVACION", "160")
                .put("COMISION_COMERCIAL", "8").put("COMISION_SOPORTE", "24").put("TELEFONO", "B27A");
        enviar("createRENOVACION_M", a);
        enviar("createRENOVACION_M", new JSONObject(a.toString()).put("TELEFONO", "B27B"));
        assertEquals(2, contar("count_all_RENOVACION_M", "204202"));
        // moneda US asks for the dollar figures, moneda Q further down for the quetzal ones.
        JSONArray us = lista("all_RENOVACION_M", "anio", "2042", "mes", "02", "id", "0", "moneda", "US");
        JSONObject f = fila(us, "TELEFONO", "B27A");
        // Amounts are stored in dollars (Q / 8); the quota is stored in quetzales.
        assertEquals(20, num(f, "MONTO_RENOVACION"), 1e-9);
        assertEquals(3, num(f, "COMISION_SOPORTE"), 1e-9);
        // The dollar list gives the quota as 80 / 8 = 10.
        assertEquals(10, num(f, "CUOTA_MENSUAL"), 1e-9);
        // The quetzal list gives back the amounts as sent: renewal 160 and quota 80.
        JSONObject q = fila(lista("all_RENOVACION_M", "anio", "2042", "mes", "02", "id", "0", "moneda", "Q"), "TELEFONO", "B27A");
        assertEquals(160, num(q, "MONTO_RENOVACION"), 1e-9);
        assertEquals(80, num(q, "CUOTA_MENSUAL"), 1e-9);
        // Updating the renewal to 320 must show 320 / 8 = 40 in the dollar list.
        enviar("updateRENOVACION_M", a.put("MONTO_RENOVACION", "320").put("jqGrid_id", f.get("ID") + ""));
        enviar("delRENOVACION_M", fila(us, "TELEFONO", "B27B").get("ID"));
        us = lista("all_RENOVACION_M", "anio", "2042", "mes", "02", "id", "0", "moneda", "US");
        assertEquals(1, us.length());
        assertEquals(40, num(fila(us, "TELEFONO", "B27A"), "MONTO_RENOVACION"), 1e-9);
        assertEquals(1, contar("count_all_RENOVACION_M", "204202"));
    }

    @Test
    void segmentosSeCreanCambianYBorran() {
        // Same AGRUPACION 3 for both; the update changes B28A to 4.
        enviar("createSEGMENTO", json("NOMBRE", "B28A", "AGRUPACION", 3, "DESCRIPCION", "uno"));
        enviar("createSEGMENTO", json("NOMBRE", "B28B", "AGRUPACION", 3, "DESCRIPCION", "dos"));
        JSONArray l = lista("all_SEGMENTO");
        enviar("updateSEGMENTO", json("NOMBRE", "B28A", "AGRUPACION", 4, "DESCRIPCION", "otra",
                "jqGrid_id", fila(l, "NOMBRE", "B28A").get("ID")));
        enviar("delSEGMENTO", fila(l, "NOMBRE", "B28B").get("ID"));
        l = lista("all_SEGMENTO");
        assertEquals(4, fila(l, "NOMBRE", "B28A").getInt("AGRUPACION"));
        assertEquals(0, filas(l, "NOMBRE", "B28B").length());
    }

    @Test
    void carteraSinEjecutivoListaSoloAsesoresDesconocidos() throws Exception {
        // Two portfolio rows for period 204203: one with adviser code B29X, one with code ADMIN.
        sql("INSERT INTO TBCP_RM_CARTERA (COD_ASESOR, NOMBRE_ASESOR, NIT_CLIENTE, NOMBRE_CLIENTE, ESTADO, PERIODO)"
                + " VALUES ('B29X', 'Asesor', '123', 'Cliente', 1, '204203')");
        sql("INSERT INTO TBCP_RM_CARTERA (COD_ASESOR, NOMBRE_ASESOR, NIT_CLIENTE, NOMBRE_CLIENTE, ESTADO, PERIODO)"
                + " VALUES ('ADMIN', 'Admin', '456', 'Otro', 1, '204203')");
        JSONArray l = lista("all_CARTERA_P", "anio", "2042", "mes", "03");
        // Only B29X may come back; any other row for March 2042 would also break this length
        // check.
        assertEquals(1, l.length(), l.toString());
        assertEquals("B29X", l.getJSONObject(0).getString("COD_ASESOR"));
    }

    @Test
    void segmentosDeBonoYSoporteSeCreanCambianYBorran() {
        // Both catalogs share the same columns and flow; cat is the assertion message so a failure
        // names the catalog.
        for (String cat : new String[] {"SEGMENTO_BONO", "SEGMENTO_SOPORTE"}) {
            enviar("create" + cat, json("SEGMENTO", "B30A", "COMISION", 5, "LIMITE", "1000"));
            enviar("create" + cat, json("SEGMENTO", "B30B", "COMISION", 6, "LIMITE", "2000"));
            JSONArray l = lista("all_" + cat);
            enviar("update" + cat, json("SEGMENTO", "B30A", "COMISION", 7, "LIMITE", "1500",
                    "jqGrid_id", fila(l, "SEGMENTO", "B30A").get("ID")));
            enviar("del" + cat, fila(l, "SEGMENTO", "B30B").get("ID"));
            l = lista("all_" + cat);
            JSONObject f = fila(l, "SEGMENTO", "B30A");
            assertEquals(7, num(f, "COMISION"), 1e-9, cat);
            assertEquals(1500, num(f, "LIMITE"), 1e-9, cat);
            assertEquals(0, filas(l, "SEGMENTO", "B30B").length(), cat);
        }
    }

    @Test
    void segmentosMovilesYFijosSeCreanCambianYDesactivan() {
        for (String s : new String[] {"M", "F"}) {
            // The catalog and its group column share the suffix, e.g. SEGMENTO_M with
            // AGRUPACION_M.
            String cat = "SEGMENTO_" + s;
            enviar("create" + cat, json("NOMBRE", "B32A", "AGRUPACION_" + s, 1, "DESCRIPCION", "d", "ESTADO", 1));
            enviar("create" + cat, json("NOMBRE", "B32B", "AGRUPACION_" + s, 1, "DESCRIPCION", "d", "ESTADO", 1));
            JSONArray l = lista("all_" + cat);
            enviar("update" + cat, json("NOMBRE", "B32A", "AGRUPACION_" + s, 2, "DESCRIPCION", "d", "ESTADO", 1,
                    "jqGrid_id", fila(l, "NOMBRE", "B32A").get("ID")));
            enviar("del" + cat, fila(l, "NOMBRE", "B32B").get("ID"));
            l = lista("all_" + cat);
            assertEquals(2, fila(l, "NOMBRE", "B32A").getInt("AGRUPACION_" + s), cat);
            assertEquals(0, filas(l, "NOMBRE", "B32B").length(), cat);
        }
    }

    @Test
    void porcentajesPorEjecutivoSeCreanCambianYDesactivan() {
        // Group 934 is unique to this test; only VENCIDO is checked after the update from 0.5 to
        // 0.25.
        enviar("createPOR_EJECUTIVO", json("AGRUPACION_M", 934, "EJECUTIVO", "B34A", "VENCIDO", 0.5, "VIGENTE", 1.5,
                "DESCRIPCION", "d", "ESTADO", 1));
        enviar("createPOR_EJECUTIVO", json("AGRUPACION_M", 934, "EJECUTIVO", "B34B", "VENCIDO", 0.5, "VIGENTE", 1.5,
                "DESCRIPCION", "d", "ESTADO", 1));
        JSONArray l = lista("all_POR_EJECUTIVO");
        enviar("updatePOR_EJECUTIVO", json("AGRUPACION_M", 934, "EJECUTIVO", "B34A", "VENCIDO", 0.25, "VIGENTE", 2,
                "DESCRIPCION", "d", "ESTADO", 1, "jqGrid_id", fila(l, "EJECUTIVO", "B34A").get("ID")));
        enviar("delPOR_EJECUTIVO", fila(l, "EJECUTIVO", "B34B").get("ID"));
        l = lista("all_POR_EJECUTIVO");
        assertEquals(0.25, num(fila(l, "EJECUTIVO", "B34A"), "VENCIDO"), 1e-9);
        assertEquals(0, filas(l, "EJECUTIVO", "B34B").length());
    }

    @Test
    void porcentajesDeVentaNuevaSeCreanCambianYDesactivan() {
        enviar("createPOR_VN", json("AGRUPACION", 935, "PLAZO", 12, "PORCENTAJE", 1.5, "DESCRIPCION", "B35A",
                "MAYOR", 0, "ESTADO", 1));
        enviar("createPOR_VN", json("AGRUPACION", 935, "PLAZO", 24, "PORCENTAJE", 2.5, "DESCRIPCION", "B35B",
                "MAYOR", 0, "ESTADO", 1));
        JSONArray l = lista("all_POR_VN");
        // The update changes PLAZO from 12 to 18, PORCENTAJE to 1.75 and MAYOR from 0 to 1.
        enviar("updatePOR_VN", json("AGRUPACION", 935, "PLAZO", 18, "PORCENTAJE", 1.75, "DESCRIPCION", "B35A",
                "MAYOR", 1, "ESTADO", 1, "jqGrid_id", fila(l, "DESCRIPCION", "B35A").get("ID")));
        enviar("delPOR_VN", fila(l, "DESCRIPCION", "B35B").get("ID"));
        l = lista("all_POR_VN");
        JSONObject f = fila(l, "DESCRIPCION", "B35A");
        assertEquals(1.75, num(f, "PORCENTAJE"), 1e-9);
        assertEquals(18, f.getInt("PLAZO"));
        assertEquals(1, f.getInt("MAYOR"));
        assertEquals(0, filas(l, "DESCRIPCION", "B35B").length());
    }

    @Test
    void porcentajesDeRenovacionSeCreanCambianYDesactivan() {
        // MAYOR is sent as the text "2" and is read back as text below.
        enviar("createPOR_RENOVA", json("AGRUPACION_F", 936, "PLAZO", 12, "IGUAL", 1.5, "DOWNGRADE", 0.5,
                "MAYOR", "2", "DESCRIPCION", "B36A", "ESTADO", 1));
        enviar("createPOR_RENOVA", json("AGRUPACION_F", 936, "PLAZO", 24, "IGUAL", 1.5, "DOWNGRADE", 0.5,
                "MAYOR", "2", "DESCRIPCION", "B36B", "ESTADO", 1));
        JSONArray l = lista("all_POR_RENOVA");
        enviar("updatePOR_RENOVA", json("AGRUPACION_F", 936, "PLAZO", 12, "IGUAL", 1.25, "DOWNGRADE", 0.75,
                "MAYOR", "3", "DESCRIPCION", "B36A", "ESTADO", 1, "jqGrid_id", fila(l, "DESCRIPCION", "B36A").get("ID")));
        enviar("delPOR_RENOVA", fila(l, "DESCRIPCION", "B36B").get("ID"));
        l = lista("all_POR_RENOVA");
        JSONObject f = fila(l, "DESCRIPCION", "B36A");
        assertEquals(1.25, num(f, "IGUAL"), 1e-9);
        assertEquals(0.75, num(f, "DOWNGRADE"), 1e-9);
        assertEquals("3", f.get("MAYOR") + "");
        assertEquals(0, filas(l, "DESCRIPCION", "B36B").length());
    }

    /**
     * Summary row keyed by one column (CODIGO_TP, COORDINACION or GERENCIA) with the given sales,
     * amounts 1 to 9 in the other columns and period 204204; callers add fields with put because
     * the object is returned.
     */
    static JSONObject resumen(String clave, String valor, double ventas) {
        return json(clave, valor, "VENTAS_MES", ventas, "CLAWBACK", 1, "RENOVACIONES_F", 2, "DESCUENTOS", 3,
                "COMISIONES_MESES_VN", 4, "COMISIONES_MESES_RF", 5, "AJUSTES", 6, "R_COMERCIAL", 7, "R_SOPORTE", 8,
                "COMISION_TOTAL", 9, "ESTADO", 1, "PERIODO", 204204);
    }

    @Test
    void resumenEjecutivoSeListaPorPeriodoYMoneda() throws Exception {
        enviar("createRESUMEN_EJECUTIVO", resumen("CODIGO_TP", "B37A", 100).put("EJECUTIVO", "Ana"));
        enviar("createRESUMEN_EJECUTIVO", resumen("CODIGO_TP", "B37B", 200).put("EJECUTIVO", "Beto"));
        JSONArray l = lista("all_RESUMEN_EJECUTIVO", "anio", "2042", "mes", "04", "moneda", "US");
        assertEquals(2, l.length(), l.toString());
        JSONObject f = fila(l, "CODIGO_TP", "B37A");
        assertEquals(100, num(f, "VENTAS_MES"), 1e-9);
        // RENOVACIONES_M is never sent, yet the dollar list reports 15 for it.
        assertEquals(15, num(f, "RENOVACIONES_M"), 1e-9);
        enviar("updateRESUMEN_EJECUTIVO", resumen("CODIGO_TP", "B37A", 150).put("EJECUTIVO", "Ana")
                .put("jqGrid_id", f.get("ID") + ""));
        enviar("delRESUMEN_EJECUTIVO", fila(l, "CODIGO_TP", "B37B").get("ID"));
        l = lista("all_RESUMEN_EJECUTIVO", "anio", "2042", "mes", "04", "moneda", "US");
        assertEquals(1, l.length());
        assertEquals(150, num(fila(l, "CODIGO_TP", "B37A"), "VENTAS_MES"), 1e-9);
        // The quetzal list reads the _Q columns, which only the calculation fills.
        sql("UPDATE TBCP_RESUMEN_EJECUTIVO SET VENTAS_MES_Q = 1200 WHERE CODIGO_TP = 'B37A'");
        l = lista("all_RESUMEN_EJECUTIVO", "anio", "2042", "mes", "04", "moneda", "Q");
        // The quetzal list returns VENTAS_MES_Q under the name VENTAS_MES.
        assertEquals(1200, num(fila(l, "CODIGO_TP", "B37A"), "VENTAS_MES"), 1e-9);
    }

    @Test
    void resumenesDeCoordinacionYGerenciaSeCreanCambianYDesactivan() {
        for (String[] c : new String[][] {{"RESUMEN_COORDINACION", "COORDINACION"}, {"RESUMEN_GERENCIA", "GERENCIA"}}) {
            enviar("create" + c[0], resumen(c[1], "B38A", 100));
            enviar("create" + c[0], resumen(c[1], "B38B", 200));
            JSONArray l = lista("all_" + c[0]);
            // The key column holds COORDINACION or GERENCIA, so fila looks the row up by that same
            // column.
            enviar("update" + c[0], resumen(c[1], "B38A", 175).put("jqGrid_id", fila(l, c[1], "B38A").get("ID") + ""));
            enviar("del" + c[0], fila(l, c[1], "B38B").get("ID"));
            l = lista("all_" + c[0]);
            JSONObject f = fila(l, c[1], "B38A");
            assertEquals(175, num(f, "VENTAS_MES"), 1e-9, c[0]);
            // COMISION_TOTAL keeps the 9 from resumen through the update.
            assertEquals(9, num(f, "COMISION_TOTAL"), 1e-9, c[0]);
            assertEquals(0, filas(l, c[1], "B38B").length(), c[0]);
        }
    }

    @Test
    void indicadoresSeCreanCuentanYDesactivan() {
        enviar("createINDICADORES", json("CODIGO_TP", "B40A", "NOMBRE_EJECUTIVO", "Ana", "SEGMENTO", "PYME",
                "KPI", 90, "META", 1.5, "ESTADO", 1, "PERIODO", 204205));
        enviar("createINDICADORES", json("CODIGO_TP", "B40B", "NOMBRE_EJECUTIVO", "Beto", "SEGMENTO", "PYME",
                "KPI", 80, "META", 2.5, "ESTADO", 1, "PERIODO", 204205));
        assertEquals(2, contar("count_all_INDICADORES", "204205"));
        // The indicator list also needs tipo 1 besides the year and month of period 204205.
        JSONArray l = lista("all_INDICADORES", "anio", "2042", "mes", "05", "tipo", "1");
        assertEquals(2, l.length());
        enviar("updateINDICADORES", json("CODIGO_TP", "B40A", "NOMBRE_EJECUTIVO", "Ana", "SEGMENTO", "PYME",
                "KPI", 95, "META", 3.25, "ESTADO", 1, "PERIODO", 204205, "jqGrid_id", fila(l, "CODIGO_TP", "B40A").get("ID")));
        enviar("delINDICADORES", fila(l, "CODIGO_TP", "B40B").get("ID"));
        l = lista("all_INDICADORES", "anio", "2042", "mes", "05", "tipo", "1");
        assertEquals(1, l.length());
        JSONObject f = fila(l, "CODIGO_TP", "B40A");
        assertEquals(95, num(f, "KPI"), 1e-9);
        assertEquals(3.25, num(f, "META"), 1e-9);
        assertEquals(1, contar("count_all_INDICADORES", "204205"));
    }

    @Test
    void productosSinComisionSeCreanCambianYDesactivan() {
        enviar("createPRODUCTOS", json("CODIGO", "B41A", "NOMBRE", "Uno", "ESTADO", 1));
        enviar("createPRODUCTOS", json("CODIGO", "B41B", "NOMBRE", "Dos", "ESTADO", 1));
        JSONArray l = lista("all_PRODUCTOS");
        enviar("updatePRODUCTOS", json("CODIGO", "B41A", "NOMBRE", "Nuevo", "ESTADO", 1,
                "jqGrid_id", fila(l, "CODIGO", "B41A").get("ID")));
        enviar("delPRODUCTOS", fila(l, "CODIGO", "B41B").get("ID"));
        l = lista("all_PRODUCTOS");
        // The update renames the product from Uno to Nuevo under the same CODIGO.
        assertEquals("Nuevo", fila(l, "CODIGO", "B41A").getString("NOMBRE"));
        assertEquals(0, filas(l, "CODIGO", "B41B").length());
    }

    @Test
    void partnersActivosSeListan() throws Exception {
        // Partners have no create endpoint and are inserted directly; B42B has ESTADO 0.
        sql("INSERT INTO TBCP_FM_PARTNER (CODIGO, NOMBRE, ESTADO, FACTOR_MULTIPLICADOR) VALUES ('B42A', 'Activo', 1, 1.5)");
        sql("INSERT INTO TBCP_FM_PARTNER (CODIGO, NOMBRE, ESTADO, FACTOR_MULTIPLICADOR) VALUES ('B42B', 'Baja', 0, 1)");
        JSONArray l = lista("all_PARTNER");
        assertEquals(1.5, num(fila(l, "CODIGO", "B42A"), "FACTOR_MULTIPLICADOR"), 1e-9);
        // The inactive partner must not be listed.
        assertEquals(0, filas(l, "CODIGO", "B42B").length());
    }

    // ---------------------------------------------------------------- errores
    @Test
    void ajustesYSegmentosDeBonoSeEscribenConSuPropioPermiso() throws Exception {
        // A signed-in user whose role grants only cat_pres_ajustes (26) and cat_segmento_bono (36).
        sql("INSERT INTO TBCP_ROL (NOMBRE, ESTADO) VALUES ('B98ROL', 1)");
        // The role is found by its name because the insert returns no ID.
        long rol = id("SELECT ID FROM TBCP_ROL WHERE NOMBRE='B98ROL'");
        // One statement links the role to both functions.
        sql("INSERT INTO TBCP_ROL_FUNCION (IDROL, IDFUNCION, ESTADO) VALUES (" + rol + ", 26, 1), (" + rol + ", 36, 1)");
        // The user gets the fixed token b98-token, so requests can be made as this user without
        // signing in.
        sql("INSERT INTO TBCP_USUARIO (USERNAME, TOKEN, FTRANSACCION, ESTADO) VALUES ('B98AJUSTES', 'b98-token', SYSDATE, 1)");
        // INSERT … SELECT links the role to the user's ID without reading that ID first.
        sql("INSERT INTO TBCP_USUARIO_ROL (IDUSUARIO, IDROL, ESTADO) SELECT ID, " + rol + ", 1 FROM TBCP_USUARIO WHERE USERNAME='B98AJUSTES'");
        // ID 0 is sent, so the check is only that permission 26 lets the delete through.
        assertEquals(200, post("/api/delPRES_AJUSTES", "token", "b98-token", "json", "0").getStatus());
        // The bonus segment is created with the admin token and then deleted with the limited
        // user's token.
        enviar("createSEGMENTO_BONO", json("SEGMENTO", "B98", "COMISION", 5, "LIMITE", "1000"));
        Object seg = fila(lista("all_SEGMENTO_BONO"), "SEGMENTO", "B98").get("ID");
        assertEquals(200, post("/api/delSEGMENTO_BONO", "token", "b98-token", "json", seg.toString()).getStatus());
        // The row is gone, so permission 36 did authorize the delete.
        assertEquals(0, filas(lista("all_SEGMENTO_BONO"), "SEGMENTO", "B98").length());
    }

    @Test
    void sinTokenValidoOSinPermisoLosCatalogosResponden401YNoEscriben() throws Exception {
        // A signed-in user whose roles grant none of the catalog permissions.
        sql("INSERT INTO TBCP_USUARIO (USERNAME, TOKEN, FTRANSACCION, ESTADO) VALUES ('B99SINROL', 'b99-token', SYSDATE, 1)");
        // First an unknown token, then the valid token of a user without roles; both must be
        // refused with 401.
        for (String token : new String[] {"vencido", "b99-token"}) {
            for (String ruta : new String[] {"all_PEND_ANT_F", "createSEGMENTO", "all_USUARIOS", "createPRODUCTOS"}) {
                // The body holds NOMBRE and CODIGO B99, so a create that went through would leave
                // a row; the year, month and id pairs give the list routes the same parameters as
                // in the other tests.
                Response r = post("/api/" + ruta, "token", token, "json", "{\"NOMBRE\":\"B99\",\"CODIGO\":\"B99\"}",
                        "anio", "2042", "mes", "01", "id", "0");
                assertEquals(401, r.getStatus(), ruta + " " + token);
            }
            assertEquals(401, get("/api/count_all_INDICADORES/204205/" + token).getStatus());
        }
        // Counting B99 rows in the segment and product tables shows that neither create wrote
        // anything.
        assertEquals(0, id("SELECT COUNT(*) FROM TBCP_SEGMENTO WHERE NOMBRE='B99'"));
        assertEquals(0, id("SELECT COUNT(*) FROM TBCP_PROD_SIN_COMISION WHERE CODIGO='B99'"));
    }
}

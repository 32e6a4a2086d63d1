/*
 * Drives the server's catalog endpoints over HTTP and checks what each returns. `ciclo` runs one
 * catalog through forged-token refusal, create, list, count, update and delete, building rows with
 * `datos` and sending them through `enviar`. `enviar` appends the shared token `tk`, which is
 * fetched once in `preparar`. Currency tests call `tasa()` first so the period's rate row exists
 * before quetzal and dollar lists are compared. Some tests insert rows straight through `db()` and
 * then read them back through the endpoints. Rows made here carry a "CatA6" mark so `fila` can
 * pick them out of lists that may hold other rows.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Catalogs: each one created, listed, counted, updated and deleted through its endpoints,
 * in period 2036/11 (rate TASA_CAMBIO_112036 = 7.5, written through createCONFIGURACION).
 */
class CatalogosATest extends PruebaHttp {

    /**
     * `PERIODO` must stay equal to `ANIO` + `MES`: `datos` writes `PERIODO` into each row, while
     * `lista` filters by anio and mes, so a mismatch would hide the created rows.
     */
    static final String ANIO = "2036", MES = "11", PERIODO = "203611";
    /**
     * Space-separated key lists for `datos`. The trailing space here and the leading space in
     * `K_EST` keep names apart when concatenated, so `K_VN` + "AJUSTE" yields "...COMISION
     * AJUSTE".
     */
    static final String K_VN = "CODIGO_TP NOMBRE_EJECUTIVO COORDINADOR GERENTE SEGMENTO CODIGO_CLIENTE NOMBRE_CLIENTE FECHA_TRANSACCION NUM_ENLACE ORDEN_TRABAJO TELEFONO ANEXO TIPO_PRODUCTO TIPO_TRANSACCION NOMBRE_PRODUCTO CODIGO_PLAN NOMBRE_PLAN PLAZO_CONTRATO MONTO_MENSUAL COM_COMISIONES EXCEPCION BASE_PAGO COMISION ";
    static final String K_EST = " ESTADO_INSTALACION ESTADO_ORDEN ESTADO_LIN_SERV PAGO_MENSUALIDAD NUM_FACTURA PERIODO REFERENCIA ESTADO";
    static final String K_PAGOS = K_VN + "COMISION_PAGADA COMISION_A_PAGAR" + K_EST;
    static final String K_FIJAS = "CODIGO_TP NOMBRE_EJECUTIVO COORDINADOR GERENTE SEGMENTO CODIGO_CLIENTE NOMBRE_CLIENTE FECHA_TRANSACCION NUM_ENLACE NUM_ORDEN TIPO_TRANSACCION NOMBRE_PRODUCTO PLAZO_CONTRATO VALOR_ANT_USD VALOR_ACT_USD DIFERENCIA COMENTARIO MONTO_MENSUAL BASE_PAGO COMISION_PENDIENTE ESTADO_INSTALACION ESTADO_ORDEN ESTADO_LIN_SERV ESTADO PERIODO REFERENCIA";
    /**
     * Set before any test by `preparar`; `enviar` sends it with every request, so it must be
     * filled first.
     */
    static String tk;
    /**
     * Set once the rate row is written, so later `tasa()` calls in the same run skip the insert.
     */
    static boolean tasa;

    /**
     * Runs once before the tests, so every test shares one token instead of asking for its own.
     */
    @BeforeAll
    static void preparar() {
        tk = token();
    }

    /** The period's exchange rate, written once through the CONFIGURACION catalog. */
    static synchronized void tasa() {
        // `synchronized` plus this flag lets only the first caller send the create request.
        if (!tasa) {
            // The server must answer exactly "OK". The value 7.5 written here is the factor the
            // currency tests multiply or divide by.
            assertEquals("OK", enviar("createCONFIGURACION", "json", new JSONObject().put("CODIGO", "TASA_CAMBIO_112036")
                .put("CATEGORIA", "1").put("VALOR", "7.5").put("DESCRIPCION", "CatA6").put("ESTADO", "1").put("USUARIO", "ADMIN").toString()));
            // Set only after the assertion passes, so a failed create leaves the flag false and
            // the next call tries again.
            tasa = true;
        }
    }

    /** Every key gets its own number (dates a date), then PERIODO, ESTADO and the pairs given. */
    static JSONObject datos(String claves, int base, String... pares) {
        // Values are all strings; the list side is compared as text in `igual`.
        JSONObject o = new JSONObject();
        // `trim` matters because `K_EST` starts with a space: without it the split would yield an
        // empty first key.
        for (String k : claves.trim().split("\\s+")) {
            // Only the chosen branch of the ternary runs, so date keys do not use up a number.
            // Example: keys "A FECHA_X B" with base 10 give A=10, FECHA_X=15/11/2036, B=11.
            o.put(k, k.startsWith("FECHA") ? "15/11/2036" : "" + base++);
        }
        // Written after the keys, so `PERIODO` and `ESTADO` in `K_EST` are overridden to 203611
        // and 1.
        o.put("PERIODO", PERIODO).put("ESTADO", "1");
        // Pairs go last and so override everything, such as the mark field or `PERIODO` 203612. An
        // odd count of pairs throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pares.length; i += 2) {
            o.put(pares[i], pares[i + 1]);
        }
        return o;
    }

    static String enviar(String ruta, String... campos) {
        // Grows the name/value array by two null slots, which are filled so the token is always
        // the last pair.
        String[] t = java.util.Arrays.copyOf(campos, campos.length + 2);
        t[campos.length] = "token";
        t[campos.length + 1] = tk;
        // Returns the response body as text, whatever its status; callers compare it with "OK" or
        // parse it as JSON.
        return post("/api/" + ruta, t).readEntity(String.class);
    }

    static JSONArray lista(String ruta, String moneda, String... periodo) {
        // With no explicit period the class period is used; an explicit one is given as {anio,
        // mes}, e.g. {"2036","12"}.
        String[] p = periodo.length == 0 ? new String[] {ANIO, MES} : periodo;
        return new JSONArray(enviar(ruta, "anio", p[0], "mes", p[1], "id", "0", "moneda", moneda));
    }

    static int cuenta(String ruta) {
        // Count endpoints take the token as the last path segment. The body is trimmed and parsed,
        // so a non-numeric answer fails with NumberFormatException.
        return Integer.parseInt(get("/api/" + ruta + "/" + tk).readEntity(String.class).trim());
    }

    static JSONObject fila(JSONArray a, String campo, String valor) {
        for (int i = 0; i < a.length(); i++) {
            // Compares as text, so a numeric ID in the list matches the string "" + ID.
            if (valor.equals(String.valueOf(a.getJSONObject(i).opt(campo)))) {
                return a.getJSONObject(i);
            }
        }
        // Null when no row matches; callers use it to assert that a deletion or deactivation took
        // effect.
        return null;
    }

    /** Every field sent that the list shows comes back with the value sent. */
    static void igual(JSONObject enviado, JSONObject fila) {
        for (String k : enviado.keySet()) {
            // Only fields the list actually returns are compared; sent fields the list omits are
            // ignored.
            if (fila.has(k)) {
                // Strips a trailing ".0", so a sent "10" matches a listed 10.0. The key is the
                // failure message.
                assertEquals(enviado.getString(k), String.valueOf(fila.get(k)).replaceAll("\\.0$", ""), k);
            }
        }
    }

    static double tasaDefault() throws Exception {
        // This default rate, seeded as 7.8 per `configuracionSembradaYSinToken`, is what the
        // consolidated views and the B_VN/B_RF lists convert with, instead of the period rate.
        try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery("SELECT VALOR FROM TBCP_CONFIGURACION WHERE CODIGO='TASADEFAULT'")) {
            // Assumes the row exists; if it does not, `getString` throws.
            rs.next();
            return Double.parseDouble(rs.getString(1).trim());
        }
    }

    /**
     * A forged token is refused; two rows are created, listed with the values sent (in the
     * catalog's own currency) and counted; the first is updated and the second deleted, and the
     * list and count follow. Returns the updated row as listed.
     */
    static JSONObject ciclo(String op, String claves, String marca, String rutaLista, String rutaCuenta, String moneda, String... periodo) {
        // The mark embeds the catalog name, so rows from different catalogs in the shared period
        // never collide.
        String m = "CatA6-" + op;
        // Bases 10 and 40 give the two rows different numbers in every field.
        JSONObject a = datos(claves, 10, marca, m + "-1"), b = datos(claves, 40, marca, m + "-2");
        // Checked before any write, so a refused request must leave nothing behind.
        assertEquals(401, post("/api/create" + op, "json", a.toString(), "token", "caducado").getStatus());
        assertEquals("OK", enviar("create" + op, "json", a.toString()));
        assertEquals("OK", enviar("create" + op, "json", b.toString()));
        JSONArray l = lista(rutaLista, moneda, periodo);
        JSONObject fa = fila(l, marca, m + "-1"), fb = fila(l, marca, m + "-2");
        assertNotNull(fa, l.toString());
        assertNotNull(fb);
        // Only the first row's values are checked field by field; the second only has to appear.
        igual(a, fa);
        if (rutaCuenta != null) {
            // The count endpoint must agree with the list length. Catalogs without a count route
            // pass null.
            assertEquals(l.length(), cuenta(rutaCuenta));
        }
        // Base 70 changes every numeric field. `jqGrid_id` carries the ID of the row to update.
        JSONObject c = datos(claves, 70, marca, m + "-1x", "jqGrid_id", "" + fa.get("ID"));
        assertEquals("OK", enviar("update" + op, "json", c.toString()));
        // The delete request sends the bare ID as its "json" value.
        assertEquals("OK", enviar("del" + op, "json", "" + fb.get("ID")));
        l = lista(rutaLista, moneda, periodo);
        assertNull(fila(l, marca, m + "-2"));
        // Neither old mark may remain: -1 was renamed to -1x and -2 was deleted.
        assertNull(fila(l, marca, m + "-1"));
        JSONObject fc = fila(l, marca, m + "-1x");
        assertNotNull(fc, l.toString());
        // Removed so the comparison covers only the row's own fields, not the request's row
        // selector.
        c.remove("jqGrid_id");
        igual(c, fc);
        if (rutaCuenta != null) {
            assertEquals(l.length(), cuenta(rutaCuenta));
        }
        return fc;
    }

    /**
     * Throws NullPointerException if no row matches, which fails the test.
     */
    static double num(JSONArray l, String marca, String valor, String campo) {
        return fila(l, marca, valor).getDouble(campo);
    }

    @Test
    void presAjustesEnDolaresYQuetzales() {
        tasa();
        JSONObject f = ciclo("PRES_AJUSTES", K_VN + "AJUSTE COMISION_PENDIENTE" + K_EST, "NOMBRE_EJECUTIVO", "all_PRES_AJUSTES", "count_all_PRES_AJUSTES/" + PERIODO, "US");
        // Exactly one row is left after `ciclo`, so the period must hold no other `PRES_AJUSTES`
        // rows.
        assertEquals(1, cuenta("count_all_PRES_AJUSTES/" + PERIODO));
        // Example: `AJUSTE` is the 23rd numbered key from base 70, the date taking none, so it is
        // 92, which lists as 92 × 7.5 = 690 in quetzales.
        assertEquals(f.getDouble("AJUSTE") * 7.5, num(lista("all_PRES_AJUSTES", "Q"), "ID", "" + f.get("ID"), "AJUSTE"), 1e-6);
    }

    @Test
    void limitesYPlantillas() throws Exception {
        long lim, pla;
        try (Connection c = db(); Statement s = c.createStatement()) {
            // Inserted through JDBC, since no create endpoint is used here; the generated IDs are
            // read back to find the rows in the lists.
            s.executeUpdate("INSERT INTO TBCP_WF_LIMITES (OPERACION, ESTADO, TIPO, DIAINICIAL, DIAFINAL) VALUES ('CatA6-lim', 1, 1, 2, 3)", Statement.RETURN_GENERATED_KEYS);
            ResultSet k = s.getGeneratedKeys();
            k.next();
            lim = k.getLong(1);
            s.executeUpdate("INSERT INTO TBCP_WF_TEMPLATE (NOMBRE, ASUNTO, DESCRIPCION, ESTADO) VALUES ('CatA6-pla', 'a', 'd', 1)", Statement.RETURN_GENERATED_KEYS);
            k = s.getGeneratedKeys();
            k.next();
            pla = k.getLong(1);
        }
        assertEquals(3, fila(lista("all_LIMITES", "US"), "ID", "" + lim).getInt("DIAFINAL"));
        // Update and delete responses are not checked; the list read afterwards is the check.
        enviar("updateLIMITESOP", "json", new JSONObject().put("OPERACION", "CatA6-lim2").put("DIAINICIAL", "4").put("DIAFINAL", "9")
            .put("TIPO", "2").put("ESTADO", "1").put("jqGrid_id", "" + lim).toString());
        igual(new JSONObject("{\"OPERACION\":\"CatA6-lim2\",\"DIAINICIAL\":\"4\",\"DIAFINAL\":\"9\",\"TIPO\":\"2\"}"), fila(lista("all_LIMITES", "US"), "ID", "" + lim));
        enviar("delLIMITESOP", "json", "" + lim);
        assertNull(fila(lista("all_LIMITES", "US"), "ID", "" + lim));
        enviar("updateTEMPLATE", "json", new JSONObject().put("NOMBRE", "CatA6-pla").put("ASUNTO", "Asunto nuevo").put("DESCRIPCION", "d2")
            .put("ESTADO", "1").put("jqGrid_id", "" + pla).toString());
        assertEquals("Asunto nuevo", fila(lista("all_TEMPLATE", "US"), "ID", "" + pla).getString("ASUNTO"));
        // Setting `ESTADO` to 0 through the update is enough to remove the template from the list.
        enviar("updateTEMPLATE", "json", new JSONObject().put("NOMBRE", "CatA6-pla").put("ASUNTO", "x").put("DESCRIPCION", "d2")
            .put("ESTADO", "0").put("jqGrid_id", "" + pla).toString());
        assertNull(fila(lista("all_TEMPLATE", "US"), "ID", "" + pla));
        assertEquals(401, post("/api/all_LIMITES", "token", "caducado").getStatus());
    }

    @Test
    void renovacionFlotas() {
        tasa();
        JSONObject f = ciclo("RENF", "CODIGO_TP EJECUTIVO COORDINADOR GERENTE SEGMENTO COD_CLIENTE NOMBRE_CLIENTE FECHA_TRANSACCION NUMERO_ENLACE NUMERO_ORDEN ESTADO_PEDIDO TIPO_TRANSACCION NOMBRE_PRODUCTO PLAZO VALOR_ANT VALOR_ACT DIFERENCIA COMENTARIO DOWNGRADE MONTO_MENS BASE_PAGO TOTAL COMISION_PEND MENSAJE ESTADO PERIODO",
            "EJECUTIVO", "all_RENOVACION_F", "count_all_RENOVACION_F/" + PERIODO, "US");
        assertEquals(f.getDouble("BASE_PAGO") * 7.5, num(lista("all_RENOVACION_F", "Q"), "ID", "" + f.get("ID"), "BASE_PAGO"), 1e-6);
    }

    @Test
    void ventaNueva() {
        tasa();
        JSONObject f = ciclo("VENTAN", "BASE_PAGO COMISION COMISION_A_PAGAR COMISION_PENDIENTE ALCANCE_META KPI ANIO MES DIA SISTEMA GERENTE_TB_CONFIRMADO COORDINADOR_TB_CONFIRMADO VENDEDOR_TB_CONFIRMADO CODIGO_TP COD_CLIENTE CLIENTE PRODUCTO_TB ANE_INS TELEFONO COD_VENTA NOMBRE_VENTA SUM_OF_MONTO_VENTA_USD MAX_OF_MESES_CONTRATO TRANSACCION SEGMENTO PERIODO ESTADO USUARIO COMENTARIO EXCEPCION RENOVACION",
            "VENDEDOR_TB_CONFIRMADO", "all_VENTA_NUEVA", "count_all_VENTA_NUEVA/" + PERIODO, "US");
        assertEquals(f.getDouble("COMISION") * 7.5, num(lista("all_VENTA_NUEVA", "Q"), "ID", "" + f.get("ID"), "COMISION"), 1e-6);
    }

    @Test
    void kamEnQuetzales() {
        tasa();
        JSONObject f = ciclo("KAM", "CODIGO_TP EJECUTIVO PORCENTAJE COMISION ESTADO PERIODO", "EJECUTIVO", "all_KAM", "count_all_KAM/" + PERIODO, "Q");
        // `KAM` is stored in quetzales and dollars are rounded to two places. Example: `COMISION`
        // 73 gives round(73 / 7.5 × 100) / 100 = 9.73.
        assertEquals(Math.round(f.getDouble("COMISION") / 7.5 * 100) / 100.0, num(lista("all_KAM", "US"), "ID", "" + f.get("ID"), "COMISION"), 1e-6);
    }

    @Test
    void soporteBonosCuentaSusFilas() throws Exception {
        tasa();
        try (Connection c = db(); Statement s = c.createStatement()) {
            // The third row has `ESTADO` 0 and must be left out of the list and the count.
            s.executeUpdate("INSERT INTO TBCP_SOPORTE_BONOS (CODIGO_TP, EJECUTIVO, PORCENTAJE, COMISION, ESTADO, PERIODO) VALUES ('T1', 'CatA6-sp1', 5, 75, 1, '" + PERIODO + "')");
            s.executeUpdate("INSERT INTO TBCP_SOPORTE_BONOS (CODIGO_TP, EJECUTIVO, PORCENTAJE, COMISION, ESTADO, PERIODO) VALUES ('T2', 'CatA6-sp2', 5, 15, 1, '" + PERIODO + "')");
            s.executeUpdate("INSERT INTO TBCP_SOPORTE_BONOS (CODIGO_TP, EJECUTIVO, PORCENTAJE, COMISION, ESTADO, PERIODO) VALUES ('T3', 'CatA6-sp3', 5, 15, 0, '" + PERIODO + "')");
        }
        JSONArray q = lista("all_SP", "Q");
        // Two rows means the inactive row is excluded and no other `SP` rows exist in this period.
        assertEquals(2, q.length());
        assertEquals(75, num(q, "EJECUTIVO", "CatA6-sp1", "COMISION"), 1e-6);
        // 75 quetzales / 7.5 = 10 dollars.
        assertEquals(10, num(lista("all_SP", "US"), "EJECUTIVO", "CatA6-sp1", "COMISION"), 1e-6);
        // counted on TBCP_SOPORTE_BONOS, not on TBCP_KAM
        assertEquals(2, cuenta("count_all_SP/" + PERIODO));
        // A bad token in the count path yields 401.
        assertEquals(401, get("/api/count_all_SP/" + PERIODO + "/caducado").getStatus());
    }

    @Test
    void archivosDelPeriodo() throws Exception {
        try (Connection c = db(); Statement s = c.createStatement()) {
            s.executeUpdate("INSERT INTO TBCP_ARCHIVOS (ESTADO, PROCESO, PERIODO, NOMBRE, USUARIO) VALUES (1, 'kam', '" + PERIODO + "', 'CatA6-listo.csv', 'ADMIN')");
            // `ESTADO` 4 must not be listed; only the file with `ESTADO` 1 appears.
            s.executeUpdate("INSERT INTO TBCP_ARCHIVOS (ESTADO, PROCESO, PERIODO, NOMBRE, USUARIO) VALUES (4, 'kam', '" + PERIODO + "', 'CatA6-enproceso.csv', 'ADMIN')");
        }
        JSONArray l = lista("all_ARCHIVOS", "US");
        assertEquals(1, l.length());
        assertEquals("CatA6-listo.csv", l.getJSONObject(0).getString("NOMBRE"));
        assertEquals(401, post("/api/all_ARCHIVOS", "anio", ANIO, "mes", MES, "token", "caducado").getStatus());
    }

    @Test
    void configuracionSembradaYSinToken() {
        // With no fields, `enviar` sends only the token.
        JSONArray l = new JSONArray(enviar("all_CONFIGURACION"));
        assertEquals("7.8", fila(l, "CODIGO", "TASADEFAULT").getString("VALOR"));
        assertEquals("0", fila(l, "CODIGO", "VALIDACIONPROC").getString("VALOR"));
        assertEquals(401, post("/api/all_CONFIGURACION", "token", "caducado").getStatus());
        // An empty token is refused as well.
        assertEquals(401, post("/api/all_CONFIGURACION", "token", "").getStatus());
        // No count route and no currency conversion for this catalog.
        ciclo("CONFIGURACION", "CODIGO CATEGORIA VALOR DESCRIPCION ESTADO USUARIO", "CODIGO", "all_CONFIGURACION", null, "US");
    }

    @Test
    void coordinador() {
        tasa();
        JSONObject f = ciclo("COORDINADOR", "CODIGO_TP COORDINADOR GERENTE META TOTAL_VENTAS BONO_AUT KPI CUMPLIMIENTO TOTAL_BONO BONO_PAGAR_KPI TOTAL_PAGAR ESTADO PERIODO",
            "COORDINADOR", "all_COORDINADOR", "count_all_COORDINADOR/" + PERIODO, "Q");
        // `META` is stored in quetzales, so dollars are the value divided by 7.5.
        assertEquals(f.getDouble("META") / 7.5, num(lista("all_COORDINADOR", "US"), "ID", "" + f.get("ID"), "META"), 1e-6);
    }

    @Test
    void asegurados() {
        tasa();
        JSONObject f = ciclo("ASEGURADOS", "CODIGO_TP NOMBRE_EJECUTIVO COORDINADOR GERENTE MONTO MOTIVO PERIODO REFERENCIA ESTADO", "NOMBRE_EJECUTIVO", "all_ASEGURADOS", "count_all_ASEGURADOS/" + PERIODO, "Q");
        assertEquals(f.getDouble("MONTO") / 7.5, num(lista("all_ASEGURADOS", "US"), "ID", "" + f.get("ID"), "MONTO"), 1e-6);
    }

    @Test
    void segundaFacturaYConsolidado() {
        JSONObject f = ciclo("SEGUNDA_FAC", K_PAGOS, "NOMBRE_EJECUTIVO", "all_SEGUNDA_FAC", "count_all_SEGUNDA_FAC/" + PERIODO, "US");
        // Without a moneda parameter the consolidated value equals the stored one.
        JSONArray c = new JSONArray(enviar("cons_all_SEGUNDA_FAC", "id", "0"));
        assertEquals(f.getDouble("COMISION"), num(c, "ID", "" + f.get("ID"), "COMISION"), 1e-6);
        assertEquals(c.length(), cuenta("cons_count_all_SEGUNDA_FAC"));
    }

    @Test
    void ejecutivoDeBaja() {
        ciclo("EJECUTIVO_B", "CODIGO_TP NOMBRE ESTADO", "NOMBRE", "all_EJECUTIVO_B", null, "US");
    }

    @Test
    void ejecutivoDeBajaVentaNueva() throws Exception {
        JSONObject f = ciclo("EJECUTIVO_B_VN", K_VN + "COMISION_PAGADA COMISION_PENDIENTE PERIODO ESTADO REFERENCIA", "NOMBRE_EJECUTIVO", "all_EJECUTIVO_B_VN", "count_all_EJECUTIVO_B_VN", "US");
        // This catalog converts with `TASADEFAULT`, not the period rate, and counts without a
        // period in the path.
        assertEquals(f.getDouble("BASE_PAGO") * tasaDefault(), num(lista("all_EJECUTIVO_B_VN", "Q"), "ID", "" + f.get("ID"), "BASE_PAGO"), 1e-6);
    }

    @Test
    void ejecutivoDeBajaRenovacionFija() throws Exception {
        JSONObject f = ciclo("EJECUTIVO_B_RF", "CODIGO_TP NOMBRE_EJECUTIVO COORDINADOR GERENTE SEGMENTO CODIGO_CLIENTE NOMBRE_CLIENTE FECHA_TRANSACCION NUM_ENLACE ORDEN TIPO_TRANSACCION NOMBRE_PRODUCTO PLAZO_CONTRATO VALOR_ANT VALOR_ACT DIFERENCIA COMENTARIO MONTO_MENS BASE_PAGO COMISION_PENDIENTE PERIODO ESTADO REFERENCIA",
            "NOMBRE_EJECUTIVO", "all_EJECUTIVO_B_RF", "count_all_EJECUTIVO_B_RF", "US");
        assertEquals(f.getDouble("BASE_PAGO") * tasaDefault(), num(lista("all_EJECUTIVO_B_RF", "Q"), "ID", "" + f.get("ID"), "BASE_PAGO"), 1e-6);
    }

    @Test
    void mesesYConsolidado() throws Exception {
        tasa();
        JSONObject f = ciclo("MESES", K_PAGOS, "NOMBRE_EJECUTIVO", "all_MESES", "count_all_MESES/" + PERIODO, "US");
        assertEquals(f.getDouble("COMISION") * 7.5, num(lista("all_MESES", "Q"), "ID", "" + f.get("ID"), "COMISION"), 1e-6);
        JSONArray c = new JSONArray(enviar("cons_all_MESES", "id", "0", "moneda", "Q"));
        // The period list uses 7.5, but the consolidated view converts with `TASADEFAULT`.
        assertEquals(f.getDouble("COMISION") * tasaDefault(), num(c, "ID", "" + f.get("ID"), "COMISION"), 1e-6);
        assertEquals(c.length(), cuenta("cons_count_all_MESES"));
    }

    @Test
    void agrupacion() {
        ciclo("AGRUPACION", "NOMBRE DESCRIPCION", "NOMBRE", "all_AGRUPACION", null, "US");
    }

    @Test
    void excepcionesSonDescuentosConMotivoExcepcion() {
        String[] dic = {"2036", "12"};
        // Pairs move the row to 203612 and give the reason with spaces and lower case; it must
        // still count as an exception.
        enviar("createCARGA_DESCUENTOS", "json", datos("CODIGO_TP NOMBRE_EJECUTIVO COORDINADOR GERENTE MONTO MOTIVO REFERENCIA", 10, "PERIODO", "203612", "NOMBRE_EJECUTIVO", "CatA6-exc", "MOTIVO", " excepcion ").toString());
        enviar("createCARGA_DESCUENTOS", "json", datos("CODIGO_TP NOMBRE_EJECUTIVO COORDINADOR GERENTE MONTO MOTIVO REFERENCIA", 10, "PERIODO", "203612", "NOMBRE_EJECUTIVO", "CatA6-otro", "MOTIVO", "Otro").toString());
        // Read with the explicit December period, matching the `PERIODO` pair above.
        JSONArray l = lista("all_EXCEPCION", "US", dic);
        assertEquals(1, l.length());
        assertEquals("CatA6-exc", l.getJSONObject(0).getString("NOMBRE_EJECUTIVO"));
        assertEquals(1, cuenta("count_all_EXCEPCION/203612"));
        // and the discounts list and count leave them out
        assertEquals("CatA6-otro", lista("all_CARGA_DESCUENTOS", "Q", dic).getJSONObject(0).getString("NOMBRE_EJECUTIVO"));
        assertEquals(1, cuenta("count_all_CARGA_DESCUENTOS/203612"));
    }

    @Test
    void cargaDescuentos() {
        tasa();
        JSONObject f = ciclo("CARGA_DESCUENTOS", "CODIGO_TP NOMBRE_EJECUTIVO COORDINADOR GERENTE MONTO MOTIVO REFERENCIA ESTADO PERIODO", "NOMBRE_EJECUTIVO", "all_CARGA_DESCUENTOS", "count_all_CARGA_DESCUENTOS/" + PERIODO, "Q");
        assertEquals(f.getDouble("MONTO") / 7.5, num(lista("all_CARGA_DESCUENTOS", "US"), "ID", "" + f.get("ID"), "MONTO"), 1e-6);
    }

    @Test
    void clawbackYConsolidado() throws Exception {
        tasa();
        JSONObject f = ciclo("CLAWBACK", K_VN + "CLAWBACK COMISION_PENDIENTE" + K_EST, "NOMBRE_EJECUTIVO", "all_CW", "count_all_CW/" + PERIODO, "US");
        assertEquals(f.getDouble("CLAWBACK") * 7.5, num(lista("all_CW", "Q"), "ID", "" + f.get("ID"), "CLAWBACK"), 1e-6);
        JSONArray c = new JSONArray(enviar("cons_all_CW", "id", "0", "moneda", "Q"));
        assertEquals(f.getDouble("CLAWBACK") * tasaDefault(), num(c, "ID", "" + f.get("ID"), "CLAWBACK"), 1e-6);
        assertEquals(c.length(), cuenta("cons_count_all_CW"));
    }

    @Test
    void pagoVentasNuevasYConsolidado() throws Exception {
        // No `tasa()` call here: the row's own rate is set below.
        JSONObject f = ciclo("PAGO_VENTAS_NUEVAS", K_VN + "COMISION_PAGADA COMISION_PENDIENTE" + K_EST, "NOMBRE_EJECUTIVO", "all_PAGO_VENTAS_NUEVAS", "count_all_PPVN/" + PERIODO, "US");
        try (Connection c = db()) {
            // Overrides the stored rate of just this row.
            c.createStatement().executeUpdate("UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET TASA_PERIODO = 7.25 WHERE ID = " + f.get("ID"));
        }
        // in quetzales each row is converted with its own TASA_PERIODO
        assertEquals(f.getDouble("COMISION") * 7.25, num(lista("all_PAGO_VENTAS_NUEVAS", "Q"), "ID", "" + f.get("ID"), "COMISION"), 1e-6);
        JSONArray c = new JSONArray(enviar("cons_all_PAGO_VENTAS_NUEVAS", "id", "0", "moneda", "Q"));
        // The consolidated view ignores `TASA_PERIODO` and uses `TASADEFAULT`.
        assertEquals(f.getDouble("COMISION") * tasaDefault(), num(c, "ID", "" + f.get("ID"), "COMISION"), 1e-6);
        assertEquals(c.length(), cuenta("cons_count_all_PPVN"));
    }

    @Test
    void pagoRenovacionesFijasYConsolidado() throws Exception {
        tasa();
        JSONObject f = ciclo("PAGO_RENOVF", K_FIJAS, "NOMBRE_EJECUTIVO", "all_PAGO_RENOVF", "count_all_PAGO_RENOVF/" + PERIODO, "US");
        // The list multiplies by the period rate 7.5, while the consolidated view below uses
        // `TASADEFAULT`.
        assertEquals(f.getDouble("BASE_PAGO") * 7.5, num(lista("all_PAGO_RENOVF", "Q"), "ID", "" + f.get("ID"), "BASE_PAGO"), 1e-6);
        JSONArray c = new JSONArray(enviar("cons_all_PAGO_RENOVF", "id", "0", "moneda", "Q"));
        assertEquals(f.getDouble("BASE_PAGO") * tasaDefault(), num(c, "ID", "" + f.get("ID"), "BASE_PAGO"), 1e-6);
        assertEquals(c.length(), cuenta("cons_count_all_PAGO_RENOVF"));
    }
}

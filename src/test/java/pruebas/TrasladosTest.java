/*
 * Exercises over HTTP the endpoints that move a pending new-sale row of
 * TBCP_PEND_PAGO_VENTAS_NUEVAS into discounts, insured amounts, earlier months and clawbacks and
 * back again, then the summary and ETL listings. Each outcome is checked by querying the database
 * directly. Each test signs in with token(), builds or inserts rows under its own CODIGO_TP and
 * period, so a MAX(ID) or COUNT for that code sees only its own rows, and posts them through
 * enviar or resumen. The tests expect a pending row to end in ESTADO 3 after a discount, 4 after
 * an insured transfer, 5 after a move to earlier months and 2 after a clawback. Periods are the
 * year followed by the month without padding, so anio 2094 with mes 1 reads period 20941 and
 * November reads 209411.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * Transfers (periods of 2093) and summaries (periods of 2094), through HTTP on rows
 * of codes TRA-*.
 */
class TrasladosTest extends PruebaHttp {

    /** A pending new-sale row as the grid sends it back: every value as text. */
    private static JSONObject fila(String codigo, String periodo, String estado) {
        // Each text column gets its own lower-cased name as its value, so every one is non-empty
        // and distinct; the numeric and date fields the transfer checks rely on are set in the
        // chain below.
        JSONObject f = new JSONObject();
        for (String c : new String[] {"NOMBRE_EJECUTIVO", "COORDINADOR", "GERENTE", "SEGMENTO", "CODIGO_CLIENTE", "NOMBRE_CLIENTE",
            "NUM_ENLACE", "ORDEN_TRABAJO", "TELEFONO", "ANEXO", "TIPO_PRODUCTO", "TIPO_TRANSACCION", "NOMBRE_PRODUCTO", "CODIGO_PLAN",
            "NOMBRE_PLAN", "COM_COMISIONES", "ESTADO_INSTALACION", "ESTADO_ORDEN", "ESTADO_LIN_SERV", "PAGO_MENSUALIDAD", "NUM_FACTURA"}) {
            f.put(c, c.toLowerCase());
        }
        // The amounts are chosen so the checks can tell them apart: MONTO_MENSUAL and BASE_PAGO
        // 100, COMISION 50, COMISION_PAGADA 20, and both COMISION_PENDIENTE and COMISION_A_PAGAR
        // 30; REFERENCIA starts at 0.
        return f.put("CODIGO_TP", codigo).put("PERIODO", periodo).put("ESTADO", estado).put("FECHA_TRANSACCION", "15/01/2093")
            .put("PLAZO_CONTRATO", "12").put("MONTO_MENSUAL", "100").put("EXCEPCION", "SI").put("BASE_PAGO", "100").put("COMISION", "50")
            .put("COMISION_PAGADA", "20").put("COMISION_PENDIENTE", "30").put("COMISION_A_PAGAR", "30").put("REFERENCIA", "0");
    }

    /** Creates the row through createPAGO_VENTAS_NUEVAS and returns it with its ID. */
    private static JSONObject ppvn(String token, String codigo, String periodo, String estado) throws Exception {
        JSONObject f = fila(codigo, periodo, estado);
        // The create endpoint answers with the text OK rather than the new ID, so the ID is read
        // back as the highest ID for the code, which is only this row because no other test uses
        // the same code.
        assertEquals("OK", post("/api/createPAGO_VENTAS_NUEVAS", "token", token, "json", f.toString()).readEntity(String.class));
        // numero returns a double, so the cast to long turns a value such as 57.0 into the text 57
        // that later Long.parseLong calls expect.
        return f.put("ID", "" + (long) numero("SELECT MAX(ID) FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE CODIGO_TP=?", codigo));
    }

    /**
     * Binds each value by position starting at 1, runs the query and returns column 1 of the first
     * row as a double; the query must return at least one row, as COUNT and MAX always do, and a
     * NULL value reads as 0 under JDBC rules.
     */
    private static double numero(String sql, Object... valores) throws Exception {
        try (Connection c = db(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getDouble(1);
            }
        }
    }

    /**
     * The row travels as the json form field next to the token; transfer endpoints answer with the
     * text ok and create endpoints with OK.
     */
    private static String enviar(String ruta, String token, JSONObject json) {
        return post("/api/" + ruta, "token", token, "json", json.toString()).readEntity(String.class);
    }

    /**
     * Builds the flat name and value list that post expects, with token, anio and mes first and
     * any extra pairs after them; for example, adding moneda and US posts eight strings: token, t,
     * anio, 2094, mes, 1, moneda, US.
     */
    private static JSONArray resumen(String ruta, String token, String anio, String mes, String... mas) {
        String[] campos = new String[6 + mas.length];
        System.arraycopy(new String[] {"token", token, "anio", anio, "mes", mes}, 0, campos, 0, 6);
        System.arraycopy(mas, 0, campos, 6, mas.length);
        return new JSONArray(post("/api/" + ruta, campos).readEntity(String.class));
    }

    /**
     * Returns the first row whose field equals the value as text; optString makes a row without
     * the field compare as empty text instead of throwing, and a failure prints the whole array to
     * show what the server returned.
     */
    private static JSONObject fila(JSONArray filas, String campo, String valor) {
        for (int i = 0; i < filas.length(); i++) {
            if (valor.equals(filas.getJSONObject(i).optString(campo))) {
                return filas.getJSONObject(i);
            }
        }
        throw new AssertionError("sin fila " + campo + "=" + valor + " en " + filas);
    }

    private static void cargar(String token, String anio, String mes, String tipo, String csv) throws Exception {
        // The load type also names the file, as in rm_gci.csv, and the text is encoded as
        // ISO-8859-1 before upload.
        subir(token, tipo, anio, mes, tipo + ".csv", csv.getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---------- T: transfers ----------

    @Test
    void envioDescuentoCreaDescuentoYMarcaPendiente() throws Exception {
        String t = token();
        JSONObject p = ppvn(t, "TRA-T1", "20931", "1");
        long id = Long.parseLong(p.getString("ID"));
        // The row's own ID is set as its REFERENCIA, and the discount is expected to carry that
        // reference, the row's period and MOTIVO EXCEPCION; its MONTO of 100 matches both
        // MONTO_MENSUAL and BASE_PAGO, so this check does not tell which one supplies it.
        assertEquals("ok", enviar("envioDescuento", t, p.put("REFERENCIA", "" + id)));
        assertEquals(1, numero("SELECT COUNT(*) FROM TBCP_CARGA_DESCUENTOS WHERE CODIGO_TP='TRA-T1' AND MONTO=100"
            + " AND MOTIVO='EXCEPCION' AND REFERENCIA=? AND ESTADO=1 AND PERIODO='20931'", id));
        assertEquals(3, numero("SELECT ESTADO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=?", id));
    }

    @Test
    void envioAseguradoCreaAseguradoYMesPendiente() throws Exception {
        String t = token();
        JSONObject p = ppvn(t, "TRA-T2", "20932", "1");
        long id = Long.parseLong(p.getString("ID"));
        // Changing COMISION_PENDIENTE to 12.5 lets the checks show that the earlier-months row
        // takes it as COMISION_A_PAGAR and the pending row is updated to it, while the insured row
        // keeps MONTO 100.
        assertEquals("ok", enviar("envioAsegurado", t, p.put("REFERENCIA", "" + id).put("COMISION_PENDIENTE", "12.5")));
        assertEquals(1, numero("SELECT COUNT(*) FROM TBCP_ASEGURADOS WHERE CODIGO_TP='TRA-T2' AND MONTO=100 AND REFERENCIA=?"
            + " AND ESTADO=1 AND PERIODO='20932'", id));
        assertEquals(1, numero("SELECT COUNT(*) FROM TBCP_PEND_MESES_ANTERIORES WHERE CODIGO_TP='TRA-T2' AND COMISION_A_PAGAR=12.5"
            + " AND REFERENCIA=? AND ESTADO=1", id));
        assertEquals(4, numero("SELECT ESTADO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=?", id));
        assertEquals(12.5, numero("SELECT COMISION_PENDIENTE FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=?", id));
    }

    /**
     * The copy back to pending reads TBCP_PEND_PAGO_VENTAS_NUEVAS by the ID of the clawback (or
     * pending-month) row, so that row and the pending row it copies share an ID set here out of
     * identity range: the copy then reads only this test's row.
     */
    private static long devuelto(String t, String codigo, String periodo, String tabla, long id) throws Exception {
        // The referenced pending row is created through the API in state 2, the state a clawback
        // leaves it in, and its ID becomes the REFERENCIA of the clawback or earlier-month row.
        long ref = Long.parseLong(ppvn(t, codigo, periodo, "2").getString("ID"));
        // A second pending row is inserted directly under the chosen ID with EXCEPCION SI and 30
        // pending, so whatever the endpoint copies from it has known values.
        ejecutar("INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS (ID, CODIGO_TP, PERIODO, ESTADO, EXCEPCION, COMISION_PENDIENTE)"
            + " VALUES (?, ?, ?, 2, 'SI', 30)", id, codigo, periodo);
        // The table name is concatenated because it cannot be a bind parameter; the row starts in
        // state 1 and shares the chosen ID with the pending row inserted just above.
        ejecutar("INSERT INTO " + tabla + " (ID, CODIGO_TP, PERIODO, ESTADO, REFERENCIA) VALUES (?, ?, ?, 1, ?)", id, codigo, periodo, ref);
        return ref;
    }

    @Test
    void envioPendienteDevuelveClawbackAPendiente() throws Exception {
        String t = token();
        long ref = devuelto(t, "TRA-T3", "20933", "TBCP_CLAWBACK", 9093301);
        // Only ID and REFERENCIA are sent; the endpoint is expected to close the clawback row
        // (state 3), reopen the referenced row (state 1) and leave exactly two rows of this code
        // in state 1 with EXCEPCION NO, 30 pending and the test's period.
        assertEquals("ok", enviar("envioPendiente", t, new JSONObject().put("ID", "9093301").put("REFERENCIA", "" + ref)));
        assertEquals(3, numero("SELECT ESTADO FROM TBCP_CLAWBACK WHERE ID=9093301"));
        assertEquals(1, numero("SELECT ESTADO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=?", ref));
        assertEquals(2, numero("SELECT COUNT(*) FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE CODIGO_TP='TRA-T3' AND EXCEPCION='NO'"
            + " AND ESTADO=1 AND COMISION_PENDIENTE=30 AND PERIODO='20933'"));
    }

    @Test
    void envioPendiente2DevuelveMesAnteriorAPendiente() throws Exception {
        String t = token();
        long ref = devuelto(t, "TRA-T4", "20934", "TBCP_PEND_MESES_ANTERIORES", 9093401);
        // Same flow against TBCP_PEND_MESES_ANTERIORES; the final count here filters only by code,
        // EXCEPCION and state.
        assertEquals("ok", enviar("envioPendiente2", t, new JSONObject().put("ID", "9093401").put("REFERENCIA", "" + ref)));
        assertEquals(3, numero("SELECT ESTADO FROM TBCP_PEND_MESES_ANTERIORES WHERE ID=9093401"));
        assertEquals(1, numero("SELECT ESTADO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=?", ref));
        assertEquals(2, numero("SELECT COUNT(*) FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE CODIGO_TP='TRA-T4' AND EXCEPCION='NO' AND ESTADO=1"));
    }

    @Test
    void envioMesesPasaAMesesAnteriores() throws Exception {
        String t = token();
        JSONObject p = ppvn(t, "TRA-T5", "20935", "1");
        long id = Long.parseLong(p.getString("ID"));
        // The 8.75 sent as pending becomes COMISION_A_PAGAR of the earlier-months row, which keeps
        // the row's COMISION_PAGADA of 20, and the pending row itself is updated to 8.75 in state
        // 5.
        assertEquals("ok", enviar("envioMeses", t, p.put("REFERENCIA", "" + id).put("COMISION_PENDIENTE", "8.75")));
        assertEquals(1, numero("SELECT COUNT(*) FROM TBCP_PEND_MESES_ANTERIORES WHERE CODIGO_TP='TRA-T5' AND COMISION_A_PAGAR=8.75"
            + " AND COMISION_PAGADA=20 AND REFERENCIA=? AND ESTADO=1 AND PERIODO='20935'", id));
        assertEquals(5, numero("SELECT ESTADO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=?", id));
        assertEquals(8.75, numero("SELECT COMISION_PENDIENTE FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=?", id));
    }

    @Test
    void envioClawbackCopiaAClawback() throws Exception {
        String t = token();
        JSONObject p = ppvn(t, "TRA-T6", "20936", "1");
        long id = Long.parseLong(p.getString("ID"));
        // REFERENCIA is left at 0 from fila, yet the clawback row is expected to reference the
        // row's ID, and the pending row is expected to end in state 2 with the 4 that was sent.
        assertEquals("ok", enviar("envioClawback", t, p.put("COMISION_PENDIENTE", "4")));
        // COMISION_PAGADA lands in CLAWBACK; the pending amount is copied before it is changed.
        assertEquals(1, numero("SELECT COUNT(*) FROM TBCP_CLAWBACK WHERE CODIGO_TP='TRA-T6' AND CLAWBACK=20 AND COMISION_PENDIENTE=30"
            + " AND REFERENCIA=? AND ESTADO=1 AND PERIODO='20936'", id));
        assertEquals(2, numero("SELECT ESTADO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=?", id));
        assertEquals(4, numero("SELECT COMISION_PENDIENTE FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=?", id));
    }

    @Test
    void cambioEstadoCierraDescuentoYPendiente() throws Exception {
        String t = token();
        long ref = Long.parseLong(ppvn(t, "TRA-T7", "20937", "1").getString("ID"));
        // A discount referencing the pending row is created through the API, and its ID is read
        // back as the highest ID for the code.
        JSONObject d = new JSONObject().put("CODIGO_TP", "TRA-T7").put("NOMBRE_EJECUTIVO", "n").put("COORDINADOR", "c").put("GERENTE", "g")
            .put("MONTO", "40").put("MOTIVO", "m").put("REFERENCIA", "" + ref).put("ESTADO", "1").put("PERIODO", "20937");
        assertEquals("OK", enviar("createCARGA_DESCUENTOS", t, d));
        long id = (long) numero("SELECT MAX(ID) FROM TBCP_CARGA_DESCUENTOS WHERE CODIGO_TP='TRA-T7'");
        // cambioEstado gets only the discount ID and its reference, and is expected to set the
        // discount to 2 and the referenced pending row to 3.
        assertEquals("ok", enviar("cambioEstado", t, new JSONObject().put("ID", "" + id).put("REFERENCIA", "" + ref)));
        assertEquals(2, numero("SELECT ESTADO FROM TBCP_CARGA_DESCUENTOS WHERE ID=?", id));
        assertEquals(3, numero("SELECT ESTADO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=?", ref));
    }

    @Test
    void envioConIdInexistenteSoloCreaElDescuentoYSinTokenSeRechaza() throws Exception {
        // The row carries an ID that no pending row has; the first post, with a token the server
        // does not know, must be refused with 401 and write nothing.
        JSONObject p = fila("TRA-T8", "20938", "1").put("ID", "9099999");
        assertEquals(401, post("/api/envioDescuento", "token", "sin-token", "json", p.toString()).getStatus());
        assertEquals(0, numero("SELECT COUNT(*) FROM TBCP_CARGA_DESCUENTOS WHERE CODIGO_TP='TRA-T8'"));
        // With a valid token the discount is still created, keeping the REFERENCIA of 0 that fila
        // set, and no pending row with that ID appears.
        assertEquals("ok", enviar("envioDescuento", token(), p));
        assertEquals(1, numero("SELECT COUNT(*) FROM TBCP_CARGA_DESCUENTOS WHERE CODIGO_TP='TRA-T8' AND REFERENCIA=0"));
        assertEquals(0, numero("SELECT COUNT(*) FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE ID=9099999"));
    }

    // ---------- R: summaries ----------

    @Test
    void resumenRenovacionesMovilesPorEjecutivoYMoneda() throws Exception {
        String t = token();
        // The two rows differ only in contract status, amount and commission, so each status
        // column of the summary receives exactly one amount.
        String[][] filas = {{"VIGENTE", "78", "15.6"}, {"VENCIDO", "156", "7.8"}};
        for (String[] f : filas) {
            JSONObject r = new JSONObject();
            for (String c : new String[] {"MES", "DIA", "FECHA_SUB_ANTERIOR", "MESES_PEND", "TIPO_FACT_SUBSIDIO", "TIPO_SUBSIDIO",
                "ID_TIPO_FACT_SUB", "ANULADA", "ANEXO", "TELEFONO", "AGENCIA", "NOMBRE_AGENCIA", "TIPO_CLIENTE", "NIT", "NUMERO_CLIENTE",
                "NOMBRE_CLIENTE", "PROMOCION", "MESES_PROMOCION", "COD_PLAN_VOZ", "PLAN_VOZ", "CUOTA_MENSUAL", "NOM_EJECUTIVO_SOPORTE",
                "EJE_COM_CONFIRMADO", "SEGMENTO", "UPGRADE", "COMISION_SOPORTE", "MENSAJE", "FECHA", "CO_SOPORTE"}) {
                r.put(c, "");
            }
            // Both rows share the same commercial and support codes, so the summary is expected to
            // give one row per code, with AREA COMERCIAL or SOPORTE, for period 20941.
            r.put("COD_EJECUTIVO_COMERCIAL", "TRA-R1C").put("COD_EJECUTIVO_SOPORTE", "TRA-R1S").put("ESTATUS_CONTRATO", f[0])
                .put("MONTO_RENOVACION", f[1]).put("COMISION_COMERCIAL", f[2]).put("PERIODO", "20941").put("ESTADO", "1");
            assertEquals("OK", enviar("createRENOVACION_M", t, r));
        }
        // Amounts are stored in US at the default rate 7.8: 10 + 20 renewed, 2 + 1 commission.
        JSONObject us = fila(resumen("all_RM_RESUMEN", t, "2094", "1", "moneda", "US"), "CODIGO_TP", "TRA-R1C");
        assertEquals("COMERCIAL", us.getString("AREA"));
        assertEquals(10, us.getDouble("MONTO_RENOVACION_VIGENTE"), 1e-6);
        assertEquals(20, us.getDouble("MONTO_RENOVACION_VENCIDO"), 1e-6);
        assertEquals(30, us.getDouble("MONTO_RENOVACION_TOTAL"), 1e-6);
        assertEquals(3, us.getDouble("COMISION_COMERCIAL_TOTAL"), 1e-6);
        JSONArray q = resumen("all_RM_RESUMEN", t, "2094", "1", "moneda", "Q");
        assertEquals("SOPORTE", fila(q, "CODIGO_TP", "TRA-R1S").getString("AREA"));
        // 234 is 78 + 156, the amounts as sent, which is the stored total of 30 multiplied back by
        // 7.8.
        assertEquals(234, fila(q, "CODIGO_TP", "TRA-R1S").getDouble("MONTO_RENOVACION_TOTAL"), 1e-6);
        // Any other currency leaves the factor at 0.
        assertEquals(0, fila(resumen("all_RM_RESUMEN", t, "2094", "1", "moneda", "EUR"), "CODIGO_TP", "TRA-R1C")
            .getDouble("MONTO_RENOVACION_TOTAL"), 1e-9);
    }

    @Test
    void resumenVentaNuevaPorSistema() throws Exception {
        String t = token();
        // The summary takes the executive's name from this directly inserted TBCP_USUARIO_EXTRA
        // row.
        ejecutar("INSERT INTO TBCP_USUARIO_EXTRA (CODIGO_TP, NOMBRE) VALUES ('TRA-R2', 'Ejecutivo R2')");
        String[][] ventas = {{"FIJO", "100", "10"}, {"MOVIL", "50", "5"}, {"FIJO", "25", "2.5"}};
        for (String[] v : ventas) {
            JSONObject r = new JSONObject();
            for (String c : new String[] {"ANIO", "MES", "DIA", "GERENTE_TB_CONFIRMADO", "COORDINADOR_TB_CONFIRMADO", "VENDEDOR_TB_CONFIRMADO",
                "COD_CLIENTE", "CLIENTE", "PRODUCTO_TB", "ANE_INS", "TELEFONO", "COD_VENTA", "NOMBRE_VENTA", "SUM_OF_MONTO_VENTA_USD",
                "MAX_OF_MESES_CONTRATO", "TRANSACCION", "SEGMENTO", "USUARIO", "COMENTARIO", "EXCEPCION", "RENOVACION"}) {
                r.put(c, "");
            }
            // The code is sent in lower case with a trailing space, yet the summary row is found
            // under TRA-R2 with the name from TBCP_USUARIO_EXTRA, so the summary is expected to
            // trim and upper-case it before matching.
            r.put("SISTEMA", v[0]).put("CODIGO_TP", "tra-r2 ").put("BASE_PAGO", v[1]).put("COMISION", v[2]).put("PERIODO", "20942")
                .put("ESTADO", "1");
            assertEquals("OK", enviar("createVENTAN", t, r));
        }
        JSONObject r = fila(resumen("all_VN_RESUMEN", t, "2094", "2", "moneda", "US"), "CODIGO_TP", "TRA-R2");
        assertEquals("Ejecutivo R2", r.getString("NOMBRE"));
        // FIJO sums 100 + 25 = 125, MOVIL has 50, VAS has no rows and gives 0, and the total is
        // 175.
        assertEquals(125, r.getDouble("FIJO_BASE_PAGO"), 1e-6);
        assertEquals(50, r.getDouble("MOVIL_BASE_PAGO"), 1e-6);
        assertEquals(0, r.getDouble("VAS_BASE_PAGO"), 1e-6);
        assertEquals(175, r.getDouble("TOTAL_BASE_PAGO"), 1e-6);
        // The commission total 10 + 5 + 2.5 = 17.5 is multiplied by 7.8 even though moneda is a
        // lower-case q, so the currency is matched regardless of case.
        assertEquals(17.5 * 7.8, fila(resumen("all_VN_RESUMEN", t, "2094", "2", "moneda", "q"), "CODIGO_TP", "TRA-R2")
            .getDouble("TOTAL_COMISION"), 1e-6);
    }

    @Test
    void temporalRmListaSoloEstado2DelTipo() throws Exception {
        String t = token();
        // The rm_gci upload is expected to write both data lines into TBCP_RM_TEMPORAL under
        // period 20943 in state 1, with the fourth column in ANEXO.
        cargar(t, "2094", "3", "rm_gci", "cod,nom,nit,anexo,tel,fecha,meses,monto\nA1,Cliente Uno,NIT1,TRA-R3A,555,01/03/2094,12,120\n"
            + "A2,Cliente Dos,NIT2,TRA-R3B,556,02/03/2094,6,60\n");
        assertEquals(2, numero("SELECT COUNT(*) FROM TBCP_RM_TEMPORAL WHERE PERIODO='20943' AND TIPO='rm_gci' AND ESTADO=1"));
        // Nothing in the program writes state 2; the listing shows only such rows.
        ejecutar("UPDATE TBCP_RM_TEMPORAL SET ESTADO=2 WHERE ANEXO='TRA-R3B' AND PERIODO='20943'");
        // The type is asked for as RM_GCI in capitals but stored as rm_gci, and only the row moved
        // to state 2 comes back, with its MONTO of 60; another type returns nothing.
        JSONArray filas = resumen("all_rm_TEMP", t, "2094", "3", "tipo", "RM_GCI");
        assertEquals(1, filas.length());
        assertEquals("TRA-R3B", filas.getJSONObject(0).getString("ANEXO"));
        assertEquals(60, filas.getJSONObject(0).getDouble("MONTO"), 1e-9);
        assertEquals(0, resumen("all_rm_TEMP", t, "2094", "3", "tipo", "rm_vas").length());
    }

    @Test
    void inicioWorkflowListaOperacionesActivasDelPeriodo() throws Exception {
        String t = token();
        // The two rows for the same operation differ only in ESTADO; only the one in state 1 is
        // listed, with its description shown as Ventas nuevas.
        ejecutar("INSERT INTO TBCP_WF_PERIODO_OPERACION (PERIODO, OPERACION, ESTADO) VALUES ('20944', 'VENTAS NUEVAS', 1)");
        ejecutar("INSERT INTO TBCP_WF_PERIODO_OPERACION (PERIODO, OPERACION, ESTADO) VALUES ('20944', 'VENTAS NUEVAS', 0)");
        JSONArray filas = resumen("all_WF_INICIO", t, "2094", "4");
        assertEquals(1, filas.length());
        assertEquals("Ventas nuevas", filas.getJSONObject(0).getString("DESCRIPCION"));
        // PERIODO is read with get().toString() so the check holds whether the JSON carries it as
        // a number or as text.
        assertEquals("20944", filas.getJSONObject(0).get("PERIODO").toString());
    }

    @Test
    void etlRmCuentaCargasDelPeriodo() throws Exception {
        String t = token();
        cargar(t, "2094", "11", "up_cartera_comercial", "nit,as400,nav,cliente,asesor,nombre,clase\n"
            + "NIT5A,1,1,Cliente A,TRA-R5,Asesor,AS400\nNIT5B,2,2,Cliente B,TRA-R5,Asesor,AS400\n");
        cargar(t, "2094", "11", "rm_gci", "cod,nom,nit,anexo,tel,fecha,meses,monto\nA1,Cliente,NIT5A,TRA-R5A,555,01/11/2094,12,120\n");
        JSONArray filas = resumen("all_rm_etl", t, "2094", "11");
        // Each listing row is found by its NOMBRE, and its TOTAL must equal the number of data
        // lines uploaded, not counting the header.
        assertEquals(2, fila(filas, "NOMBRE", "CARTERA COMERCIAL").getInt("TOTAL"));
        assertEquals(1, fila(filas, "NOMBRE", "RENOVACIONES GCI").getInt("TOTAL"));
        // The stand-in's four November subsidies.
        assertEquals(4, fila(filas, "NOMBRE", "SUBSIDIOS").getInt("TOTAL"));
        assertEquals("209411", fila(filas, "NOMBRE", "SUBSIDIOS").get("PERIODO").toString());
    }

    @Test
    void etlRfCuentaCargasDelPeriodo() throws Exception {
        String t = token();
        // One row of the fifteen-column up_e1 layout is loaded and is expected to be counted under
        // RENOVACIONES E1.
        cargar(t, "2094", "11", "up_e1", "c1,c2,c3,c4,c5,c6,c7,c8,c9,c10,c11,c12,c13,c14,c15\n"
            + "TRA-R6,Ejecutivo,S1,Soporte,AS1,Cliente,NIT6,01/11/2094,TRA-R6A,555,RENOVACION,12,100,120,TK1\n");
        JSONArray filas = resumen("all_rf_etl", t, "2094", "11");
        assertEquals(1, fila(filas, "NOMBRE", "RENOVACIONES E1").getInt("TOTAL"));
        // SIEBEL counts two rows that this test does not upload, so they come from data already
        // present for November 2094.
        assertEquals(2, fila(filas, "NOMBRE", "SIEBEL").getInt("TOTAL"));
        assertEquals("209411", fila(filas, "NOMBRE", "SIEBEL").get("PERIODO").toString());
    }
}

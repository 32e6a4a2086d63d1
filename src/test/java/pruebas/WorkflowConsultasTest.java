/*
 * Queries the workflow API through the wf helper of WorkflowDatos, which this class extends, with
 * the tokens tEj1, tCoo and tAdm and the period P, the July 2091 period. Each test compares the
 * JSON reply with values seeded for that period, often flattening rows with the inherited filas or
 * with lineas into pipe- or space-joined strings, so one equality or pattern covers a whole row.
 * Some routes take the token in a field named token and others in token2, and mon selects the
 * currency: 2 gives dollar amounts and 1 quetzales.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Workflow periods, calculations, claim form, listings and process detail. */
class WorkflowConsultasTest extends WorkflowDatos {

    /**
     * Returns the entry of the periods array with the given id, or null when there is none, so a
     * missing period surfaces as a NullPointerException at the caller's next call.
     */
    private static JSONObject periodo(JSONObject r, String id) {
        for (Object o : r.getJSONArray("periods")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    void periodosMuestranOperacionesDelMesAnteriorYCierranLosDemas() {
        // The previous month is open and lists its operations within their day limits
        Calendar mes = Calendar.getInstance();
        mes.add(Calendar.MONTH, -1);
        // The id is the year and the month padded to two digits; Calendar months count from 0,
        // hence the + 1, and subtracting a month from January also rolls the year back.
        String activo = String.format("%04d%02d", mes.get(Calendar.YEAR), mes.get(Calendar.MONTH) + 1);
        JSONObject r = wf("getPeriods", "token", tEj1, "year", mes.get(Calendar.YEAR));
        assertTrue(periodo(r, activo).getJSONArray("operations").toList().contains("WF13 ACTIVA"), r.toString());
        // In a long-past year the July entry must still exist, with PERIODO CERRADO as its only
        // operation.
        JSONObject cerrado = periodo(wf("getPeriods", "token", tEj1, "year", 2091), P);
        assertEquals("JULIO", cerrado.getString("name"));
        assertEquals("[\"PERIODO CERRADO\"]", cerrado.getJSONArray("operations").toString());
    }

    @Test
    void calculosDelEjecutivo() {
        // Totals and income/discount lines from TBCP_RESUMEN_EJECUTIVO, in dollars (mon 2) and quetzales (mon 1)
        JSONObject r = wf("getcalcs", "token2", tEj1, "period", P, "mon", "2");
        assertEquals("$ 1,500.00", r.getJSONObject("totalCommissions").getString("quantity"));
        JSONObject ingresos = r.getJSONObject("incomeSummary");
        assertEquals("$ 1,600.00", ingresos.getJSONObject("total").getString("quantity"));
        assertEquals("Ventas Nuevas $ 1,000.00 Renovaciones Fijas $ 600.00", lineas(ingresos.getJSONArray("elements")));
        assertEquals("Descuentos $ 100.00", lineas(r.getJSONObject("discountSummary").getJSONArray("elements")));
        assertTrue(r.getJSONArray("executiveData").toString().contains("{\"description\":\"Coordinador Tres\",\"text\":\"Jefe Inmediato\"}"), r.toString());
        // The quetzal total of 11,700.00 is the dollar total of 1,500 multiplied by 7.8.
        assertEquals("Q 11,700.00", wf("getcalcs", "token2", tEj1, "period", P, "mon", "1").getJSONObject("totalCommissions").getString("quantity"));
    }

    /**
     * Joins each element's text and quantity, separating elements with single spaces; an empty
     * array gives an empty string.
     */
    private static String lineas(JSONArray a) {
        StringBuilder b = new StringBuilder();
        for (Object o : a) {
            // The separator is added only once the builder is non-empty, so the result has no
            // leading space.
            b.append(b.length() > 0 ? " " : "").append(((JSONObject) o).getString("text")).append(' ').append(((JSONObject) o).getString("quantity"));
        }
        return b.toString();
    }

    @Test
    void formularioDeReclamoTraeElClienteYLasOperaciones() {
        // The claim form of sale 9130201, after the sale values the seeded operation of the caller's role; who files it
        JSONObject r = wf("reject", "token2", tEj1, "period", P, "mon", "2", "opId", "1", "linea", "9130201");
        // Client code, name, phone and annex are joined so one assertion checks all four.
        assertEquals("CLI13|Cliente Trece|55513|AN13", r.getString("cod_cliente") + "|" + r.getString("nombre_cliente") + "|" + r.getString("telefono") + "|" + r.getString("anexo"));
        // The second entry of content_data holds the operation choices as text and numeric value
        // pairs.
        assertEquals("[{\"text\":\"Ventas nuevas\",\"value\":1}]", r.getJSONArray("content_data").getJSONObject(1).getJSONArray("options").toString());
        // showSecond is expected to report the caller's role in its anexo field: EJECUTIVO for
        // tEj1 and ADMIN for tAdm.
        assertEquals("EJECUTIVO", wf("showSecond", "token2", tEj1).getString("anexo"));
        assertEquals("ADMIN", wf("showSecond", "token2", tAdm).getString("anexo"));
    }

    @Test
    void operacionesDelEjecutivo() {
        // Indicators and amounts of new sales plus the clients; the detail rows (2001) and clawbacks (2008)
        JSONObject r = wf("getOperations", "token2", tEj1, "period", P, "mon", "2", "operation", "1");
        assertEquals(List.of("WF13SEG|CLI13|ClienteTrece|2091|7|3"), filas(r));
        // The goal is printed with no space after the dollar sign while the commissions have one,
        // and the total of 20 splits into 15 to pay and 5 pending.
        assertEquals("[{\"description\":\"90.0%\",\"text\":\"KPI\"},{\"description\":\"$5,000.00\",\"text\":\"META DE VENTA\"},"
                + "{\"description\":\"80.0%\",\"text\":\"CUMPLIMIENTO DE VENTA\"},{\"description\":\"110.0%\",\"text\":\"FACTOR MULTIPLICADOR\"},"
                + "{\"description\":\"$ 20.00\",\"text\":\"COMISIÓN TOTAL\"},{\"description\":\"$ 15.00\",\"text\":\"COMISIÓN A PAGAR\"},"
                + "{\"description\":\"$ 5.00\",\"text\":\"COMISIÓN PENDIENTE\"}]", new JSONArray(r.getJSONArray("comissions").toString()).toString());
        // The detail row of operation 1 shows the amounts with one decimal, while the clawback row
        // of operation 8 below uses two.
        assertTrue(filas(wf("getOperations2", "token2", tEj1, "period", P, "mon", "2", "operation", "1")).get(0).matches("9130201\\|.*\\|\\$200.0\\|\\$20.0\\|\\$15.0\\|\\$5.0\\|.*"));
        String clawback = filas(wf("getOperations2", "token2", tEj1, "period", P, "mon", "2", "operation", "8")).get(0);
        assertTrue(clawback.matches("9130201\\|WF13E1\\|.*\\|\\$10.00\\|\\$2.00\\|\\$3.00\\|\\$4.00\\|.*"), clawback);
    }

    @Test
    void listadoDeUsuariosADondeLlegaElToken() {
        // A coordinator sees the people under them and themself; an administrator everybody
        List<String> f = filas(wf("getListado", "token", tCoo, "period", P));
        // Three rows are expected, with the executive first and the coordinator, whose chief is
        // GerenteDos, last.
        assertEquals(3, f.size());
        assertTrue(f.get(0).startsWith("9130004|WF13E1|EjecutivoCuatro|PYME|502134|CoordinadorTres|"), f.toString());
        assertTrue(f.get(2).startsWith("9130003|WF13C|CoordinadorTres|PYME|502133|GerenteDos|"), f.toString());
        assertTrue(filas(wf("getListado", "token", tAdm, "period", P)).stream().anyMatch(x -> x.startsWith("9130001|WF13D|DirectoraUno|")));
    }

    @Test
    void detalleDeUnCliente() {
        // The sales of one client
        List<String> f = filas(wf("getDetails", "token2", tEj1, "period", P, "clientId", "CLI13", "operation", "1", "mon", "2"));
        assertEquals(1, f.size());
        // The sale 9130201 is the same one used in the claim form and the operation detail above.
        assertTrue(f.get(0).startsWith("9130201|2091|7|3|null|WF13E1|CLI13|ClienteTrece|"), f.toString());
    }

    @Test
    void procesosAbiertos() {
        // Workflows at steps the caller's role owns; all of the period for an administrator; only the caller's own
        assertTrue(filas(wf("open_process", "token", tAdm, "mon", "2")).contains("9130108|REVISION_EJECUTIVO|GerenteDos|209107|INICIO_W1|INICIADO"));
        // The month is passed by name, in lower case here and in capitals below, and both select
        // period 209107, so the name is matched regardless of case.
        List<String> todos = filas(wf("open_process_individual", "token", tAdm, "monthP", "julio", "yearP", "2091", "mon", "2"));
        assertTrue(todos.contains("9130107|REVISION_EJECUTIVO|CoordinadorTres|209107|FIN_W1|FINALIZADO"), todos.toString());
        assertTrue(todos.stream().anyMatch(x -> x.startsWith("9130108|")), todos.toString());
        List<String> propios = filas(wf("open_process_individual2", "token", tCoo, "monthP", "JULIO", "yearP", "2091", "mon", "2"));
        // For the coordinator this route returns exactly one row, the finished workflow the
        // coordinator owns.
        assertEquals(List.of("9130107|REVISION_EJECUTIVO|CoordinadorTres|209107|FIN_W1|FINALIZADO"), propios);
    }

    @Test
    void detalleDelProceso() {
        // Owner data, the log as a timeline, and the buttons the caller gets
        JSONObject r = wf("process_detail", "token", tAdm, "processId", "9130107");
        // The table elements join into label and value pairs, read in the order the reply lists
        // them.
        assertEquals("USUARIO Coordinador Tres CODIGO TP WF13C SEGMENTO PYME JEFE INMEDIATO Gerente Dos", lineas(r.getJSONObject("tableData").getJSONArray("elements")));
        JSONObject paso = r.getJSONArray("timeline").getJSONObject(0);
        assertEquals("Coordinador Tres|ACEPTACION_EJECUTIVO|ACEPTADO|Listo", paso.getString("user") + "|" + paso.getString("stage") + "|" + paso.getString("result") + "|" + paso.getString("comment"));
        // The administrator may reopen the finished process; the coordinator may not, but gets the
        // filtrado and coordinador buttons.
        assertEquals(true, r.getJSONObject("buttons").getBoolean("reapertura"));
        JSONObject coordinador = wf("process_detail", "token", tCoo, "processId", "9130107").getJSONObject("buttons");
        assertEquals("false|true|true", coordinador.getBoolean("reapertura") + "|" + coordinador.getBoolean("filtrado") + "|" + coordinador.getBoolean("coordinador"));
    }
}

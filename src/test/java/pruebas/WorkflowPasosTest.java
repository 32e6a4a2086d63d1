package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

/** Step changes, their log rows and their notifications. */
class WorkflowPasosTest extends WorkflowDatos {

    @Test
    void aceptarDetalleMuevePasoRegistraYNotifica() throws Exception {
        // INICIO_W1 -> ACEPTACION_EJECUTIVO, whose triggers mail and text the owner (INDIVIDUAL step)
        assertEquals(true, wf("acceptDetail", "token2", tCoo, "period", P, "data", "Revisado por coordinador", "workflow", "9130102").getBoolean("success"));
        assertEquals("2|2|1", estado(9130102));
        assertEquals(List.of("1|3|9130003|Revisado por coordinador"), bitacora(9130102));
        MimeMessage correoEj2 = null;
        for (MimeMessage m : correo.getReceivedMessages()) {
            if (Arrays.toString(m.getAllRecipients()).contains("WF13EJ2@example.com")) {
                correoEj2 = m;
            }
        }
        // the subject goes as the template holds it; only the body's placeholders are filled
        assertEquals("Comisiones: cambio de paso", correoEj2.getSubject());
        assertTrue(correoEj2.getContent().toString().matches("Hola Ejecutiva Cinco: el proceso REVISION_EJECUTIVO paso de INICIO_W1 a ACEPTACION_EJECUTIVO"
                + " \\(ACEPTADO\\) por Coordinador Tres el \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\. Revisado por coordinador\\s*"), correoEj2.getContent().toString());
        assertTrue(esperarSms("SMS 502135 Su proceso de comisiones cambio de paso WF13EJ2"::equals), sms.toString());
    }

    @Test
    void aceptarSinComentarioNotificaYComillasDelComentarioQuedanEnElHistorial() throws Exception {
        // an empty comment still mails the owner; a comment with quotes still gives process_detail as JSON
        assertEquals(true, wf("acceptDetail", "token2", tCoo, "period", P, "data", "", "workflow", "9130109").getBoolean("success"));
        assertTrue(esperarCorreo("WF13GER@example.com", "paso de INICIO_W1 a ACEPTACION_EJECUTIVO (ACEPTADO) por Coordinador Tres"));
        wf("acceptDetail", "token2", tCoo, "period", P, "data", "Dice \"listo\"", "workflow", "9130109");
        assertEquals("4|5|2", estado(9130109));
        assertEquals("Dice \"listo\"", wf("process_detail", "token", tAdm, "processId", "9130109").getJSONArray("timeline").getJSONObject(1).getString("comment"));
    }

    @Test
    void aceptarDelEjecutivoFinalizaSuRevision() throws Exception {
        // The caller's INICIADO review is accepted into FIN_W1 (TIPODEPASO 3), which finishes it and mails and texts its owner
        assertEquals(true, wf("accept", "token2", tEj1, "period", P, "mon", "2").getBoolean("success"));
        assertEquals("4|5|2", estado(9130101));
        assertEquals(List.of("2|3|9130004|Aceptación de ejecutivo desde visor de cálculos"), bitacora(9130101));
        assertTrue(esperarCorreo("WF13EJ1@example.com", "paso de ACEPTACION_EJECUTIVO a FIN_W1 (ACEPTADO) por Ejecutivo Cuatro"));
        assertTrue(esperarSms("SMS 502134 Su proceso de comisiones cambio de paso WF13EJ1"::equals), sms.toString());
    }

    @Test
    void aceptarTodosCierraLaRevisionDelAnalista() throws Exception {
        // Every workflow at REVISION_ANALISTA is accepted
        wf("acceptTodos", "token2", tAdm, "period", P, "data", "Todo en orden", "workflow", "0");
        assertEquals("4|5|3", estado(9130103));
        assertEquals(List.of("3|3|1|Todo en orden"), bitacora(9130103));
    }

    @Test
    void reaperturaVuelveAlPasoAnterior() throws Exception {
        // A finished workflow goes back to its previous step, INICIADO
        wf("acceptReapertura", "token2", tAdm, "period", P, "data", "Falta un ajuste", "workflow", "9130104");
        assertEquals("2|2|2", estado(9130104));
        assertEquals(List.of("4|3|1|REAPERTURA: Falta un ajuste"), bitacora(9130104));
    }

    @Test
    void rechazarDetalleVuelveAlInicio() throws Exception {
        // ACEPTACION_EJECUTIVO rejected -> its PASORECHAZO INICIO_W1, logged RECHAZADO (4)
        wf("refuseDetail", "token2", tCoo, "period", P, "data", "Monto incorrecto", "workflow", "9130105");
        assertEquals("1|2|2", estado(9130105));
        assertEquals(List.of("2|4|9130003|Monto incorrecto"), bitacora(9130105));
    }

    @Test
    void cambioSobreFlujoFinalizadoLoDejaIgual() throws Exception {
        // a step change on a finished workflow changes and logs nothing
        assertEquals(true, wf("acceptDetail", "token2", tCoo, "period", P, "data", "Otra vez", "workflow", "9130106").getBoolean("success"));
        assertEquals("4|5|2", estado(9130106));
        assertEquals(List.of(), bitacora(9130106));
    }

    @Test
    void reclamoIniciaSuFlujo() throws Exception {
        // A claim on the sale amount (50) starts RECLAMO_MONTO_DE_VENTA, any other operation RECLAMO_OTRO
        for (int operacion : new int[] {50, 1}) {
            assertEquals("ok", wfTexto("data_reject", "token2", tEj1, "period", P, "annexNumber", "AN13", "phoneNumber", "55513", "clientCode", "CLI13",
                    "clientName", "Cliente Trece", "claim", "Falta una venta", "operation", operacion));
        }
        String sql = "SELECT W.IDPASOACTUAL || '|' || W.ESTADO || '|' || L.IDPASO || '|' || L.COMENTARIO FROM TBCP_WF_WORKFLOW W JOIN TBCP_WF_WORKFLOW_LOG L"
                + " ON L.IDWORKFLOW = W.ID WHERE W.IDPROPIETARIO = 9130004 AND W.PERIODO = '" + P + "' AND W.IDPROCESO = ";
        String datos = "ANEXO: AN13|TELEFONO: 55513|CODIGO DE CLIENTE: CLI13|NOMBRE CLIENTE: Cliente Trece|RECLAMO: Falta una venta";
        assertEquals(List.of("6|5|5|RECLAMO DE MONTO DE VENTA| " + datos), filas(sql + 2));
        assertEquals(List.of("10|5|9|Ventas nuevas|" + datos), filas(sql + 4));
    }
}

package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Upload jobs: POST /api/up_archivos, poll upload_state, check the rows each loader writes (periods 2032xx). */
class CargasBTest extends PruebaHttp {

    /** Uploads src/test/resources/cargas/archivo as tipo for anio/mes and waits until FINALIZADO. */
    private static String cargar(String tipo, String archivo, String anio, String mes) throws Exception {
        return subir(token(), tipo, anio, mes, archivo, CargasBTest.class.getResourceAsStream("/cargas/" + archivo).readAllBytes());
    }

    /** The objects of a catalog's JSON answer whose first field starts with prefijo, as the fields' values joined by "|", sorted. */
    private static List<String> catalogo(String json, String prefijo, String... campos) {
        List<String> filas = new ArrayList<>();
        JSONArray lista = new JSONArray(json);
        for (int i = 0; i < lista.length(); i++) {
            JSONObject o = lista.getJSONObject(i);
            if (o.optString(campos[0]).startsWith(prefijo)) {
                StringBuilder sb = new StringBuilder();
                for (String campo : campos) {
                    sb.append(sb.length() > 0 ? "|" : "").append(o.get(campo));
                }
                filas.add(sb.toString());
            }
        }
        filas.sort(null);
        return filas;
    }

    @Test
    void cargaDetalleFacturasLlegaATransacciones() throws Exception {
        cargar("det_info_fact", "b_det_info_fact.csv", "2032", "01");
        // FECHA is columns 2/1/0; a blank name and a missing contract column are stored as " ".
        assertEquals(List.of(
            "15/01/2032|CLB16-1|Cliente Uno|ANXB16-1|55516001|20.25|FB-100|150.5|CTB-1|1|ADMIN",
            "20/01/2032|CLB16-2| |ANXB16-2|55516002|0|FB-101|80| |1|ADMIN"),
            filas("SELECT FECHA, CODIGO_CLIE, NOMBRE_CLIE, ANEXO, TELEFONO, SALDO, NUM_DOC, VALOR, CONTRATO, ESTADO, USUARIO"
                + " FROM TBCP_TRANSACCIONES WHERE PERIODO = '203201' ORDER BY NUM_DOC"));
    }

    @Test
    void cargaPprfReemplazaLasTransaccionesDelPeriodo() throws Exception {
        cargar("pprf", "b_pprf_1.csv", "2032", "02");
        cargar("pprf", "b_pprf_2.csv", "2032", "02");
        // pprf runs the det_info_fact loader, which first deletes the period's transactions.
        assertEquals(List.of("03/02/2032|FB-171|99.9|CTB-1", "04/02/2032|FB-172|45|CTB-2"),
            filas("SELECT FECHA, NUM_DOC, VALOR, CONTRATO FROM TBCP_TRANSACCIONES WHERE PERIODO = '203202' ORDER BY NUM_DOC"));
    }

    @Test
    void cargaMesesPendientesLlegaAPendientesVentasNuevas() throws Exception {
        cargar("meses_pend", "b_meses_pend.csv", "2032", "03");
        // "$" is dropped from amounts; the short second line takes " " and 0 for the missing columns.
        assertEquals(List.of(
            "TPB18-1|Internet|12|100.5|SI|NO|50|10|4|6| |0|1",
            "TPB18-2| |0|0| | |0|0|0|0| |0|1"),
            filas("SELECT CODIGO_TP, NOMBRE_PRODUCTO, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION,"
                + " COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_ORDEN, REFERENCIA, ESTADO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS"
                + " WHERE PERIODO = '203203' ORDER BY CODIGO_TP"));
    }

    @Test
    void cargaRenovacionesFijasPendientesLlegaASuTabla() throws Exception {
        cargar("renovaciones_fpend", "b_renovaciones_fpend.csv", "2032", "04");
        // The comment keeps a trailing space; the second line stops after column 12 and takes the defaults,
        // the third has an empty product and comes after a blank line.
        assertEquals(List.of(
            "TPB19-1|Internet|24|100|120.5|20.5|ok |120.5|60|6|INSTALADO|CERRADA|ACTIVO|1|0",
            "TPB19-2|Internet|0|0|0|0| |0|0|0| | | |1|0",
            "TPB19-3| |0|0|0|0| |0|0|0| | | |1|0"),
            filas("SELECT CODIGO_TP, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, DIFERENCIA, COMENTARIO, MONTO_MENSUAL,"
                + " BASE_PAGO, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, REFERENCIA"
                + " FROM TBCP_PEND_PAGO_RENOV_FIJAS WHERE PERIODO = '203204' ORDER BY CODIGO_TP"));
    }

    @Test
    void cargaUsuariosCreaUsuariosRolYDatosExtra() throws Exception {
        ejecutar("INSERT INTO TBCP_ROL (NOMBRE, FILTRADO, PERMITIR_CARGA, ESTADO) VALUES ('SIN_CARGA_CB', 0, 0, 1)");
        cargar("usuarios", "b_usuarios.csv", "2032", "05");
        // Every user in the file (and the coordinator) is created; only the role that allows loading is linked and gets extra data.
        assertEquals(List.of("cargab.coord1|1", "cargab.usuario1|1", "cargab.usuario2|1"),
            filas("SELECT USERNAME, ESTADO FROM TBCP_USUARIO WHERE USERNAME LIKE 'cargab.%' ORDER BY USERNAME"));
        assertEquals(List.of("cargab.usuario1|EJECUTIVO|1"),
            filas("SELECT U.USERNAME, R.NOMBRE, UR.ESTADO FROM TBCP_USUARIO U JOIN TBCP_USUARIO_ROL UR ON UR.IDUSUARIO = U.ID"
                + " JOIN TBCP_ROL R ON R.ID = UR.IDROL WHERE U.USERNAME LIKE 'cargab.%'"));
        assertEquals(List.of("cargab.usuario1|TPB20-1|Usuario Uno|cargab.coord1|PYME|55520001"),
            filas("SELECT U.USERNAME, E.CODIGO_TP, E.NOMBRE, C.USERNAME, E.SEGMENTO, E.TELEFONO FROM TBCP_USUARIO_EXTRA E"
                + " JOIN TBCP_USUARIO U ON U.ID = E.IDUSUARIO LEFT JOIN TBCP_USUARIO C ON C.ID = E.IDCOORDINADOR WHERE U.USERNAME LIKE 'cargab.%'"));
    }

    @Test
    void cargaPartnerInsertaYActualizaPorCodigo() throws Exception {
        cargar("partner", "b_partner.csv", "2032", "05");
        // The third line repeats PB21-1: it updates that partner instead of adding another.
        assertEquals(List.of("PB21-1|Partner Uno Bis|1.8|Supervisor Tres|1", "PB21-2|Partner Dos|2|Supervisor Dos|1"),
            catalogo(post("/api/all_PARTNER", "token", token()).readEntity(String.class), "PB21-",
                "CODIGO", "NOMBRE", "FACTOR_MULTIPLICADOR", "SUPERVISOR", "ESTADO"));
    }

    @Test
    void cargaRmGciLlegaATemporalYRetiraLaCargaAnteriorDelTipo() throws Exception {
        ejecutar("INSERT INTO TBCP_RM_TEMPORAL (NIT, PERIODO, TIPO, ESTADO) VALUES ('NIT22-V', '203206', 'rm_gci', 1)");
        ejecutar("INSERT INTO TBCP_RM_TEMPORAL (NIT, PERIODO, TIPO, ESTADO) VALUES ('NIT22-W', '203206', 'rm_vas', 1)");
        cargar("rm_gci", "b_rm_gci.csv", "2032", "06");
        // The line with months "doce" is skipped; the earlier rm_gci rows of the period go to ESTADO 3, other types stay.
        assertEquals(List.of("N/A|01/05/2032|AS22-1|Cliente Uno|NIT22-1|AX22-1|55522001|12|N/A|N/A|N/A|rm_gci|1|150.75",
            "null|null|null|null|NIT22-V|null|null|null|null|null|null|rm_gci|3|null",
            "null|null|null|null|NIT22-W|null|null|null|null|null|null|rm_vas|1|null"),
            filas("SELECT AGENCIA, FECHA, COD_AS400, NOM_CLIENTE, NIT, ANEXO, TELEFONO, MESES_RENOVACION, TK_RENOVACION, COD_SUPLEMENTARIO,"
                + " SERVICIO_RENOVADO, TIPO, ESTADO, MONTO FROM TBCP_RM_TEMPORAL WHERE PERIODO = '203206' ORDER BY NIT"));
    }

    @Test
    void cargaRmMenorLlegaATemporal() throws Exception {
        cargar("rm_menor", "b_rm_menor.csv", "2032", "07");
        // Months "12.0" fail parseInt and that line is skipped.
        assertEquals(List.of("AG23|01/06/2032|AS23-1|Cliente Uno|NIT23-1|AX23-1|55523001|24|N/A|N/A|N/A|rm_menor|1|0"),
            filas("SELECT AGENCIA, FECHA, COD_AS400, NOM_CLIENTE, NIT, ANEXO, TELEFONO, MESES_RENOVACION, TK_RENOVACION, COD_SUPLEMENTARIO,"
                + " SERVICIO_RENOVADO, TIPO, ESTADO, MONTO FROM TBCP_RM_TEMPORAL WHERE PERIODO = '203207'"));
    }

    @Test
    void cargaRmVasLlegaATemporal() throws Exception {
        cargar("rm_vas", "b_rm_vas.csv", "2032", "08");
        // The second line lacks MONTO (column 9) and is skipped.
        assertEquals(List.of("N/A|01/07/2032|AS24-1|Cliente Uno|NIT24-1|AX24-1|55524001|6|N/A|SUP24-1|Antivirus|rm_vas|1|25.5"),
            filas("SELECT AGENCIA, FECHA, COD_AS400, NOM_CLIENTE, NIT, ANEXO, TELEFONO, MESES_RENOVACION, TK_RENOVACION, COD_SUPLEMENTARIO,"
                + " SERVICIO_RENOVADO, TIPO, ESTADO, MONTO FROM TBCP_RM_TEMPORAL WHERE PERIODO = '203208'"));
    }

    @Test
    void cargaCarteraSoporteLlegaACarteraTipo1() throws Exception {
        cargar("up_cartera_soporte", "b_cartera_soporte.csv", "2032", "09");
        // Eight columns: the seventh is the coordinator, the eighth the class; quotes become spaces; the short line is skipped.
        assertEquals(List.of("NIT25-1|AS25-1|NAV25-1|Cliente O Neil|ASE25-1|Asesor Uno|Coord Uno|AS400|1|1"),
            filas("SELECT NIT_CLIENTE, COD_AS400, COD_NAV, NOMBRE_CLIENTE, COD_ASESOR, NOMBRE_ASESOR, COORDINADOR, CLASE_ASESOR, TIPO, ESTADO"
                + " FROM TBCP_RM_CARTERA WHERE PERIODO = '203209'"));
    }

    @Test
    void cargaCarteraComercialLlegaACarteraTipo2YRetiraLaAnterior() throws Exception {
        ejecutar("INSERT INTO TBCP_RM_CARTERA (NIT_CLIENTE, PERIODO, TIPO, ESTADO) VALUES ('NIT26-V', '203210', '2', 1)");
        ejecutar("INSERT INTO TBCP_RM_CARTERA (NIT_CLIENTE, PERIODO, TIPO, ESTADO) VALUES ('NIT26-W', '203210', '1', 1)");
        cargar("up_cartera_comercial", "b_cartera_comercial.csv", "2032", "10");
        // Seven columns: the seventh is the class, the coordinator is N/A; the short line is skipped; only TIPO 2 rows are retired.
        assertEquals(List.of("NIT26-1|AS26-1|NAV26-1|Cliente Uno|ASE26-1|Asesor Uno|N/A|NAVEGAPLUS|2|1",
            "NIT26-V|null|null|null|null|null|null|null|2|3", "NIT26-W|null|null|null|null|null|null|null|1|1"),
            filas("SELECT NIT_CLIENTE, COD_AS400, COD_NAV, NOMBRE_CLIENTE, COD_ASESOR, NOMBRE_ASESOR, COORDINADOR, CLASE_ASESOR, TIPO, ESTADO"
                + " FROM TBCP_RM_CARTERA WHERE PERIODO = '203210' ORDER BY NIT_CLIENTE"));
    }

    @Test
    void cargaSoporteBonosLlegaASoporteBonos() throws Exception {
        cargar("up_soporte_bonos", "b_soporte_bonos.csv", "2032", "11");
        // "%" is dropped (12.5, not 0.125), the segment goes to upper case, COMISION starts at 0.
        assertEquals(List.of("TPB27-1|Ejecutivo Uno|12.5|0|1|PYME", "TPB27-2|Ejecutivo Dos|80|0|1|CORPORATIVO"),
            catalogo(post("/api/all_SP", "token", token(), "anio", "2032", "mes", "11", "moneda", "USD").readEntity(String.class), "TPB27-",
                "CODIGO_TP", "EJECUTIVO", "PORCENTAJE", "COMISION", "ESTADO", "SEGMENTO"));
    }

    @Test
    void cargaConPorcentajeIlegibleTerminaSinFilasYConArchivoFinalizado() throws Exception {
        ejecutar("INSERT INTO TBCP_SOPORTE_BONOS (CODIGO_TP, PERIODO, ESTADO) VALUES ('TPB27-V', '203302', 1)");
        String id = cargar("up_soporte_bonos", "b_soporte_bonos_malo.csv", "2033", "02");
        // The bad line ends the load before its batch is sent: no line is written, the earlier row is still retired.
        assertEquals(List.of("TPB27-V|3"), filas("SELECT CODIGO_TP, ESTADO FROM TBCP_SOPORTE_BONOS WHERE PERIODO = '203302'"));
        assertEquals(List.of("up_soporte_bonos|b_soporte_bonos_malo.csv|203302|1|ADMIN"),
            filas("SELECT PROCESO, NOMBRE, PERIODO, ESTADO, USUARIO FROM TBCP_ARCHIVOS WHERE ID = " + id));
    }

    @Test
    void subirArchivoConTokenInvalidoResponde401() {
        assertEquals(401, postArchivo("/api/up_archivos", "b_partner.csv", new byte[0], "token", "no-vale", "permiso", "cargas",
            "anio", "2032", "mes", "05", "user", "ADMIN", "tipo", "partner").getStatus());
    }

    @Test
    void cargaE1LlegaARmE1() throws Exception {
        cargar("up_e1", "b_e1.csv", "2032", "12");
        // Quotes become spaces, a blank CUOTA_ACTUAL becomes 0, "Q" leaves CUOTA_NUEVA; the 14-column line is skipped.
        assertEquals(List.of("CC28-1|Cliente  Uno |24|0|150.25|TK28-1|1"),
            filas("SELECT CODIGO_COMERCIAL, NOMBRE_CLIENTE, PLAZO_CONTRATO, CUOTA_ACTUAL, CUOTA_NUEVA, TK_EN_BIZFLOW, ESTADO"
                + " FROM TBCP_RM_E1 WHERE PERIODO = '203212'"));
    }

    @Test
    void cargaAnticipadasLlegaARmAnticipadas() throws Exception {
        cargar("up_anticipadas", "b_anticipadas.csv", "2033", "01");
        // Only columns 6, 9, 10 and 18-21 are kept; the 21-column line is skipped.
        assertEquals(List.of("ENB29-1|Cliente  Uno |01/12/32 10:30|01/12/2030|Plan Viejo|15/12/2032|0.5|1"),
            filas("SELECT NUMERO_ENLACE, NOMBRE_CLIENTE, FECHA_INICIO_TICKET, PLAN_FECHA_ANTERIOR, PLAN_ANTERIOR, FECHA_CREACION,"
                + " PORCENTAJE_PLAZO, ESTADO FROM TBCP_RM_ANTICIPADAS WHERE NUMERO_ENLACE LIKE 'ENB29-%'"));
    }
}

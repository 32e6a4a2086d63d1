/*
 * Drives each upload type end to end over HTTP: a small CSV from the test resources is posted,
 * then the rows it left are read back, either straight from the tables through filas or through
 * the catalog endpoints through catalogo. Each test uses its own 2091 period so their rows do not
 * mix. Every row is compared as a pipe-joined string, ordered by key in SQL or sorted in catalogo.
 * The helpers subir, token, post, get, postArchivo, filas and ejecutar are inherited from
 * PruebaHttp.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Cargas: POST /api/up_archivos con un CSV pequeño, espera FINALIZADO y revisa las filas escritas. Periodos 2091xx. */
class CargasATest extends PruebaHttp {

    /** Sube el archivo de src/test/resources/cargas con el tipo y periodo dados y espera a que termine; devuelve el id. */
    static String cargar(String tipo, String periodo, String archivo) throws Exception {
        // periodo is year then month: substring(0, 4) gives the year and substring(4) the month,
        // so "209101" becomes "2091" and "01". A period shorter than four characters throws.
        return subir(token(), tipo, periodo.substring(0, 4), periodo.substring(4), archivo, Files.readAllBytes(Paths.get("src/test/resources/cargas", archivo)));
    }

    /** Las filas de un catalogo (POST con campos) cuya clave empieza por prefijo, cada una como "a|b|c", ordenadas. */
    static List<String> catalogo(String path, String clave, String prefijo, String columnas, String... campos) {
        // The endpoint's answer must parse as a JSON array, or JSONArray throws and the test
        // fails.
        JSONArray a = new JSONArray(post(path, campos).readEntity(String.class));
        List<String> res = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            // optString gives "" for a missing key, so an empty prefix lets every row through, as
            // cargaPorcentajeFija relies on.
            if (o.optString(clave).startsWith(prefijo)) {
                StringJoiner sj = new StringJoiner("|");
                for (String c : columnas.split(",")) {
                    Object v = o.opt(c);
                    // Numbers are normalised so the expectation does not depend on how the JSON
                    // carried them: 12.50 gives "12.5" and 2000.0 gives "2000". Anything else,
                    // including a missing key or JSON null, goes through String.valueOf, which is
                    // where "null" in the expectations comes from.
                    sj.add(v instanceof Number ? new BigDecimal(v.toString()).stripTrailingZeros().toPlainString() : String.valueOf(v));
                }
                res.add(sj.toString());
            }
        }
        // Sorting makes the result independent of the order the endpoint returns rows in, so
        // expectations must be written in sorted string order.
        Collections.sort(res);
        return res;
    }

    /**
     * ESTADO = 1 keeps only the current load's rows; otraCargaDelPeriodoInvalidaLaAnterior shows
     * that a newer load leaves earlier rows in another state.
     */
    static final String VENTA = "SELECT CODIGO_TP, SEGMENTO, ANIO, MES, DIA, SISTEMA, VENDEDOR_TB_CONFIRMADO, TELEFONO, NUMERO_ORDEN,"
            + " SUM_OF_MONTO_VENTA_USD, MAX_OF_MESES_CONTRATO, TRANSACCION, COMENTARIO, EXCEPCION, RENOVACION, USUARIO, TIPO"
            + " FROM TBCP_VENTA_NUEVA WHERE PERIODO = ? AND ESTADO = 1 ORDER BY CODIGO_TP";

    @Test
    void cargaVentasLlegaAVentaNueva() throws Exception {
        // The returned id is what ties the load to its TBCP_BATCH rows through CAMPO21 below.
        String id = cargar("ventas", "209101", "ventas.csv");
        // Expected strings follow VENTA's column order, and blanks and trailing spaces such as
        // "ALTA NUEVA " must match exactly.
        assertEquals(List.of("CA101|PYME|2091|1|15|FIJO|VENDEDOR UNO| |22223333|150.5|24|ALTA NUEVA |OK |NO|SI|ADMIN|VENTA",
                "CA102|CORP|2091|1|20|MOVIL|VENDEDOR DOS|55556666| |80|-2|PORTABILIDAD | |NO|SI|ADMIN|VENTA"), filas(VENTA, "209101"));
        // la fila sin vendedor queda marcada con ESTADO 2 en TBCP_BATCH y no pasa
        assertEquals(List.of("CA103|2"), filas("SELECT CAMPO2, ESTADO FROM TBCP_BATCH WHERE CAMPO21 = ? AND ESTADO = 2", id));
        // a second file of the period that fails on a short line leaves the period's sales as they were
        subir(token(), "ventas", "2091", "01", "x.csv", "ANIO,MES,DIA\n2091,1\n".getBytes());
        assertEquals(2, filas(VENTA, "209101").size());
    }

    @Test
    void cargaVentasPartnerLlegaAVentaNueva() throws Exception {
        cargar("up_ventas_partner", "209102", "ventas_partner.csv");
        // Same content as the plain sales file, one period later; only TIPO differs, PARTNER
        // instead of VENTA.
        assertEquals(List.of("CA201|PYME|2091|1|15|FIJO|VENDEDOR UNO| |22223333|150.5|24|ALTA NUEVA |OK |NO|SI|ADMIN|PARTNER",
                "CA202|CORP|2091|1|20|MOVIL|VENDEDOR DOS|55556666| |80|-2|PORTABILIDAD | |NO|SI|ADMIN|PARTNER"), filas(VENTA, "209102"));
    }

    @Test
    void cargaMovilesLlegaAVentaNueva() throws Exception {
        cargar("moviles", "209103", "moviles.csv");
        // This query leaves out TELEFONO, NUMERO_ORDEN and USUARIO. CA504's missing contract
        // length reads "null", unlike the single-space blanks of empty text columns.
        assertEquals(List.of("CA501|PYME|2091|3|5|MOVIL|VENDEDOR M|45.25|18|ALTA NUEVA|BIEN|SI|SI|VENTA",
                "CA502|CORP|2091|3|6|MOVIL|VENDEDOR N|30|12| | |NO|NO|VENTA",
                "CA504|CORP|2091|3|8|MOVIL|VENDEDOR P|20|null| | |NO|NO|VENTA"),
                filas("SELECT CODIGO_TP, SEGMENTO, ANIO, MES, DIA, SISTEMA, VENDEDOR_TB_CONFIRMADO, SUM_OF_MONTO_VENTA_USD, MAX_OF_MESES_CONTRATO,"
                        + " TRANSACCION, COMENTARIO, EXCEPCION, RENOVACION, TIPO FROM TBCP_VENTA_NUEVA WHERE PERIODO = ? AND ESTADO = 1 ORDER BY CODIGO_TP", "209103"));
    }

    @Test
    void cargaIndicadoresQuitaSignos() throws Exception {
        cargar("indicadores", "209104", "indicadores.csv");
        // The catalog is filtered by anio "2091" and mes "04", the split of "209104". KPI and META
        // come back as plain numbers such as 92.5 and 1500.75.
        assertEquals(List.of("CA301|EJECUTIVO IND UNO|PYME|92.5|2000|1", "CA302|EJECUTIVO IND DOS| |80|1500.75|1"),
                catalogo("/api/all_INDICADORES", "CODIGO_TP", "CA3", "CODIGO_TP,NOMBRE_EJECUTIVO,SEGMENTO,KPI,META,ESTADO",
                        "token", token(), "anio", "2091", "mes", "04", "tipo", "1"));
    }

    @Test
    void cargaPorcentajeBuscaAgrupacionYOmiteFilaMala() throws Exception {
        // The grouping must exist before the load so it can be found by name. Its id is read back
        // because the database generates it.
        ejecutar("INSERT INTO TBCP_AGRUPACION (NOMBRE) VALUES ('CA AGRUP VN')");
        String agrup = filas("SELECT MAX(ID) FROM TBCP_AGRUPACION WHERE NOMBRE = 'CA AGRUP VN'").get(0);
        cargar("porcentaje", "209105", "porcentaje.csv");
        // CA DOCE MESES carries the looked-up grouping id and MAYOR 1, while CA VEINTICUATRO
        // carries 0 for both.
        assertEquals(List.of("CA DOCE MESES|" + agrup + "|12|12.5|1", "CA VEINTICUATRO|0|24|8|0"),
                catalogo("/api/all_POR_VN", "DESCRIPCION", "CA ", "DESCRIPCION,AGRUPACION,PLAZO,PORCENTAJE,MAYOR", "token", token()));
    }

    @Test
    void cargaPorcentajeMovilBuscaAgrupacionM() throws Exception {
        // Only executives whose name starts with CAEJ6 are compared. CAEJ602 has no description,
        // which comes back as "null".
        cargar("porcentajeMovil", "209106", "porcentaje_movil.csv");
        // EMPRESAS is the seeded mobile grouping 1
        assertEquals(List.of("CAEJ601|1|10|20.5|CA DESC MOVIL", "CAEJ602|0|5|7.5|null"),
                catalogo("/api/all_POR_EJECUTIVO", "EJECUTIVO", "CAEJ6", "EJECUTIVO,AGRUPACION_M,VENCIDO,VIGENTE,DESCRIPCION", "token", token()));
    }

    @Test
    void cargaKamPasaSegmentoAMayusculas() throws Exception {
        cargar("kam", "209107", "kam.csv");
        // Segments come back upper case, and COMISION reads 0 right after the load.
        assertEquals(List.of("CA701|KAM UNO|15|0|CORPORATIVO", "CA702|KAM DOS|7.5|0|PYME"),
                filas("SELECT CODIGO_TP, EJECUTIVO, PORCENTAJE, COMISION, SEGMENTO FROM TBCP_KAM WHERE PERIODO = ? AND ESTADO = 1 ORDER BY CODIGO_TP", "209107"));
    }

    @Test
    void cargaCoordinadorLlegaConCalculosEnCero() throws Exception {
        cargar("coordinador", "209108", "coordinador.csv");
        // CUMPLIMIENTO and TOTAL_PAGAR still read 0 after the load, and a missing manager is
        // stored as a single space.
        assertEquals(List.of("CA801|COORD UNO|GERENTE C|10000|12500.5|300|95|0|0", "CA802|COORD DOS| |8000|4000|0|50.5|0|0"),
                filas("SELECT CODIGO_TP, COORDINADOR, GERENTE, META, TOTAL_VENTAS, BONO_AUT, KPI, CUMPLIMIENTO, TOTAL_PAGAR FROM TBCP_COORDINADOR WHERE PERIODO = ? AND ESTADO = 1 ORDER BY CODIGO_TP", "209108"));
    }

    @Test
    void cargaRenovacionesMovilesToleraCamposMalos() throws Exception {
        cargar("renovaciones_m", "209109", "renovaciones_m.csv");
        // Bad fields do not drop the row. ANE92 keeps the text "sin fecha" with month, day and
        // amounts at 0, missing names read ".", and FECHA_SUB_ANTERIOR keeps its trailing space.
        assertEquals(List.of("ANE91|4|15|15/04/2091|01/01/2090 |2|18|25.5|CLI91|CAS91|SOPORTE UNO|CO1|CAC91|EJEC CONF|PYME",
                "ANE92|0|0|sin fecha| |0|0|0|CLI92|CAS92|SOPORTE DOS|CO2|CAC92|.|.",
                "ANE94|4|17|17/04/2091| |0|0|10|CLI94|CAS94|.|.|.|.|."),
                filas("SELECT ANEXO, MES, DIA, FECHA, FECHA_SUB_ANTERIOR, MESES_PEND, MESES_PROMOCION, CUOTA_MENSUAL, NUMERO_CLIENTE, COD_EJECUTIVO_SOPORTE,"
                        + " NOM_EJECUTIVO_SOPORTE, CO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO FROM TBCP_RENOVACION_M WHERE PERIODO = ? AND ESTADO = 1 ORDER BY ANEXO", "209109"));
    }

    @Test
    void cargaProductosSinComision() throws Exception {
        cargar("productosm", "209110", "productosm.csv");
        // An empty product name is stored as a single space, as CA1002 shows.
        assertEquals(List.of("CA1001|PRODUCTO SIN COMISION", "CA1002| "),
                catalogo("/api/all_PRODUCTOS", "CODIGO", "CA10", "CODIGO,NOMBRE", "token", token()));
    }

    @Test
    void cargaRenovacionesFijasPoneCeroEnNumerosMalos() throws Exception {
        cargar("renovaciones_f", "209111", "renovaciones_f.csv");
        // Unreadable numbers load as 0 instead of rejecting the row, so CAF03 keeps its row with
        // every amount at 0.
        assertEquals(List.of("CAF01|EJEC F|ENL1|24|100|130.5|30.5|0", "CAF02|EJEC G|ENL2|0|0|80|-20|0",
                "CAF03|EJEC H|ENL3|0|0|0|0|0"),
                filas("SELECT CODIGO_TP, EJECUTIVO, NUMERO_ENLACE, PLAZO, VALOR_ANT, VALOR_ACT, DIFERENCIA, BASE_PAGO FROM TBCP_RENOVACION_F WHERE PERIODO = ? AND ESTADO = 1 ORDER BY CODIGO_TP", "209111"));
    }

    @Test
    void cargaAseguradosBonosSaltaFilaCorta() throws Exception {
        cargar("aseg_bonos", "209112", "aseg_bonos.csv");
        // Only two rows arrive. CA1202's MONTO reads 0 and both reasons keep a trailing space.
        assertEquals(List.of("CA1201|EJEC ASEG|GERENTE A|150.25|BONO TRIMESTRAL ", "CA1202|EJEC ASEG DOS|GERENTE A|0|AJUSTE "),
                filas("SELECT CODIGO_TP, NOMBRE_EJECUTIVO, GERENTE, MONTO, MOTIVO FROM TBCP_ASEGURADOS WHERE PERIODO = ? AND ESTADO = 1 ORDER BY CODIGO_TP", "209112"));
    }

    @Test
    void cargaPorcentajeFija() throws Exception {
        cargar("porcentajeFija", "209113", "porcentaje_fija.csv");
        // With an empty prefix every fixed-renewal percentage in the database is compared, so this
        // expectation assumes no other rows exist there.
        assertEquals(List.of("901|12|50|25|75 |CA FIJA DOCE", "902|36|40|20.5|60 |null"),
                catalogo("/api/all_POR_RENOVA", "DESCRIPCION", "", "AGRUPACION_F,PLAZO,IGUAL,DOWNGRADE,MAYOR,DESCRIPCION", "token", token()));
    }

    @Test
    void cargaChurnNotasDescuentos() throws Exception {
        cargar("churn_nota_desc", "209114", "churn.csv");
        // REFERENCIA reads 0 for both rows, and MOTIVO keeps its trailing space.
        assertEquals(List.of("CA1401|EJEC CHURN|75.5|CHURN |0", "CA1402|EJEC NOTA|0|NOTA DE CREDITO |0"),
                filas("SELECT CODIGO_TP, NOMBRE_EJECUTIVO, MONTO, MOTIVO, REFERENCIA FROM TBCP_CARGA_DESCUENTOS WHERE PERIODO = ? AND ESTADO = 1 ORDER BY CODIGO_TP", "209114"));
    }

    @Test
    void cargaEjecutivosDeBaja() throws Exception {
        cargar("ejec_baja", "209115", "ejec_baja.csv");
        // As with products, an empty name comes back as a single space.
        assertEquals(List.of("CA1501|EJECUTIVO DE BAJA", "CA1502| "),
                catalogo("/api/all_EJECUTIVO_B", "CODIGO_TP", "CA15", "CODIGO_TP,NOMBRE", "token", token()));
    }

    @Test
    void otraCargaDelPeriodoInvalidaLaAnterior() throws Exception {
        cargar("kam", "209116", "kam.csv");
        cargar("kam", "209116", "kam.csv");
        // After two identical KAM loads, the first load's two rows read state 3 and the second's
        // two read state 1, each shown as state|count.
        assertEquals(List.of("1|2", "3|2"), filas("SELECT ESTADO, COUNT(*) FROM TBCP_KAM WHERE PERIODO = ? GROUP BY ESTADO ORDER BY ESTADO", "209116"));
        cargar("indicadores", "209116", "indicadores.csv");
        cargar("indicadores", "209116", "indicadores.csv");
        // Indicators behave differently: two loads leave only two rows for the period in total, so
        // the earlier rows are gone rather than kept in another state.
        assertEquals(List.of("2"), filas("SELECT COUNT(*) FROM TBCP_INDICADORES WHERE PERIODO = ?", "209116"));
    }

    @Test
    void erroresDeCarga() throws Exception {
        String token = token();
        // The second data row has "N/A" as its KPI. The same bytes serve all three cases below.
        byte[] datos = "CODIGO_TP,NOMBRE_EJECUTIVO,SEGMENTO,KPI,META\nCA391,UNO,PYME,90,100\nCA392,DOS,PYME,N/A,100\n".getBytes();
        // un token invalido se rechaza con 401
        assertEquals(401, postArchivo("/api/up_archivos", "x.csv", datos, "token", "malo", "permiso", "cargas",
                "anio", "2091", "mes", "17", "user", "ADMIN", "tipo", "indicadores").getStatus());
        // un tipo que WorkerUpload no conoce guarda el archivo pero no lo procesa: queda en PROCESO
        String r = postArchivo("/api/up_archivos", "x.csv", datos, "token", token, "permiso", "cargas",
                "anio", "2091", "mes", "17", "user", "ADMIN", "tipo", "desconocido").readEntity(String.class);
        // The answer's descripcion field carries the new load's id.
        String id = new JSONObject(r).getString("descripcion");
        // The fixed wait gives background processing time to run; an unknown type must still read
        // PROCESO afterwards.
        Thread.sleep(500);
        assertEquals("[\"PROCESO\"]", get("/api/upload_state/" + id + "/" + token + "/cargas").readEntity(String.class));
        // Month "17" is taken as is, giving period 209117. The unknown type is stored with ESTADO
        // 4 and the raw file contents.
        assertEquals(List.of("desconocido|x.csv|209117|4|ADMIN|" + new String(datos)),
                filas("SELECT PROCESO, NOMBRE, PERIODO, ESTADO, USUARIO, ARCHIVO FROM TBCP_ARCHIVOS WHERE ID = ?", id));
        // en indicadores una linea con un numero malo corta la carga: el archivo termina sin filas
        subir(token(), "indicadores", "2091", "17", "x.csv", datos);
        // Even CA391's valid line is absent, so the bad number rejected the whole file.
        assertEquals(List.of(), filas("SELECT CODIGO_TP FROM TBCP_INDICADORES WHERE PERIODO = ?", "209117"));
    }
}

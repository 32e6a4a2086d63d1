/*
 * Computes partner new-sales commissions for one period and writes them back row by row. procesar
 * opens two connections and runs four steps in a fixed order: it clears the period's PARTNER
 * commission values, runs an upgrade comparison query, writes a clamped indicator factor for each
 * row of the indicators query, and then computes commission, paid and pending amounts for each
 * new-sales row. Most row queries and configuration reads go through conn2, while updates,
 * procesador work and the per-partner commission sum go through conn. The error state
 * (restultCode, mensaje, descripcion) is shared: getIndicadores and getVentaNueva each check it on
 * entry, so an error recorded by an earlier step makes them skip. The file state update runs at
 * the end whatever the error state.
 */
package formula;

import db.conn;
import db.viewTableObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.nodoVentaKpi;
import utils.validaciones;

public class VentaNuevaPartner {

    /**
     * Write connection: every update statement, each procesador instance and the commission-sum
     * lookup use it.
     */
    private Connection conn;
    /**
     * Read connection for configuration values, the exception product list and the main row
     * queries, so each open result set sits on a different connection from the statements executed
     * for each of its rows.
     */
    private Connection conn2;
    private int periodo;
    /**
     * Cursor of the step that is running; getIndicadores sets it first and getVentaNueva replaces
     * it with its own query's rows.
     */
    private ResultSet rs_ventaNueva;
    /**
     * Zero means no error so far. setError stores 1, and validarDatos copies whatever nonzero code
     * the query wrapper reported.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    /**
     * Identifier handed to Operaciones.ActualizaEstadoArchivo once the steps finish.
     */
    private long archi = 0;

    /**
     * Month and year come in as text and are parsed once here, then passed to every procesador
     * built in getVentaNueva.
     */
    private int mes;
    private int anio;

    /**
     * Integer.parseInt throws NumberFormatException when mes or anio is not a plain integer (for
     * example "03" gives 3, but "Mar" fails), so bad input stops construction before any
     * connection is opened.
     */
    public VentaNuevaPartner(int periodo, String p_user, long p_archi, String mes, String anio) {
        this.periodo = periodo;
        this.cons = new ConsSelect();
        this.user = p_user;
        this.archi = p_archi;
        this.mes = Integer.parseInt(mes);
        this.anio = Integer.parseInt(anio);
    }

    /**
     * Clearing runs first so rows computed on an earlier run for this period start from cleared
     * values before new figures are written. The file state update runs even when restultCode is
     * nonzero, and the finally block closes both connections even if a step throws an unchecked
     * exception.
     */
    public void procesar() {
        conn db = new conn();
        conn db2 = new conn();
        try {
            conn = db.getConn();
            conn2 = db2.getConn();
            limpiarComision();
            obtenerUpgrade();
            getIndicadores();
            getVentaNueva();

            Operaciones conf = new Operaciones(conn);
            conf.ActualizaEstadoArchivo(archi);
        } finally {
            db.ConnectionClose();
            db2.ConnectionClose();
        }
    }

    /**
     * Reads the COMPARACIONUPGRADE setting, builds the annex query from its trimmed value and the
     * period, and returns the double that viewTableObjSetAnexo2 reports. A SQLException is logged
     * at SEVERE and the method returns 0 without recording an error, so the later steps still run.
     */
    private double obtenerUpgrade() {
        Configuracion conf = new Configuracion(conn2);
        String valorCoparacion = conf.getValor("COMPARACIONUPGRADE");
        viewTableObj objVT = new viewTableObj();
        try {
            return objVT.viewTableObjSetAnexo2(conn2, ConsSelect.construirSelectAnexo(valorCoparacion.trim(), periodo));
        } catch (SQLException ex) {
            Logger.getLogger(RenovaM.class.getName()).log(Level.SEVERE, null, ex);
        }
        return 0;
    }

    /**
     * Builds one prepared statement for this period and the "PARTNER" label and executes it. If it
     * fails, error code 1 is stored, which makes getIndicadores and getVentaNueva skip their work.
     * The statement is closed in finally, and a failure while closing is ignored.
     */
    private void limpiarComision() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirLimpiar(conn, this.periodo, "PARTNER");
        java.sql.PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            try {
                stmt.close();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * For each row of the indicators query, a procesador built from the period, SEGMENTO and
     * CODIGO_TP yields a factor. The factor is clamped to the TLV or general range and written to
     * the row with ID id_r together with the sales compliance. A catalog indicator row with the
     * compliance and final KPI note is then written for that partner code and period.
     */
    private void getIndicadores() {
        if (this.restultCode == 0) {
            viewTableObj objVT = new viewTableObj();
            try {
                ResultadoSelect result = objVT.viewTableObjSet(conn2, ConsSelect.construirIndicadoresVN(this.periodo + ""));
                this.rs_ventaNueva = validarDatos(result);
                if (this.restultCode == 0) {
                    Configuracion conf = new Configuracion(conn2);
                    // These defaults apply when a setting is missing or not numeric, because each
                    // parse exception is swallowed. For example, ALCANCEMAXIMO "1.2" sets the cap
                    // to 1.2, while "abc" keeps it at 1.5.
                    double limitePorcetaje = 1.5;

                    double limitePorcetajeMinimo = 0.0;
                    double limitePorcetajeTlv = 1.5;
                    double limitePorcetajeMinimoTlv = 0;
                    try {
                        limitePorcetaje = Double.parseDouble(conf.getValor("ALCANCEMAXIMO"));
                    } catch (Exception e) {
                    }
                    try {
                        limitePorcetajeMinimo = Double.parseDouble(conf.getValor("ALCANCEMINIMO"));
                    } catch (Exception e) {
                    }
                    try {
                        limitePorcetajeTlv = Double.parseDouble(conf.getValor("ALCANCEMAXIMOTLV"));
                    } catch (Exception e) {
                    }
                    try {
                        limitePorcetajeMinimoTlv = Double.parseDouble(conf.getValor("ALCANCEMINIMOTLV"));
                    } catch (Exception e) {
                    }

                    //lista de excepciones
                    ProdSinComision psc = new ProdSinComision(conn2);
                    int batchSize = 500;
                    int count = 0;
                    // The loop runs only when validarDatos returned a cursor, since restultCode
                    // was checked just before.
                    while (this.rs_ventaNueva.next()) {

                        long id_r = validaciones.validarLong(this.rs_ventaNueva.getString("ID"));
                        String SEGMENTO = validaciones.validarString(this.rs_ventaNueva.getString("SEGMENTO"));
                        String CODIGO_TP = validaciones.validarString(this.rs_ventaNueva.getString("CODIGO_TP"));

                        procesador F002 = new procesador(conn, this.periodo + "", SEGMENTO, CODIGO_TP);
                        //Procesamos porcentaje
                        double factorMultiplicador = F002.getResultado();

                        // The maximum is applied before the minimum, so a configured minimum above
                        // the maximum wins. For a non-TLV row, a factor of 1.8 with limits 0.0 to
                        // 1.5 becomes 1.5, and -0.2 becomes 0.0.
                        if (SEGMENTO.trim().equalsIgnoreCase("TLV")) {
                            if (factorMultiplicador > limitePorcetajeTlv) {
                                factorMultiplicador = limitePorcetajeTlv;
                            }

                            if (factorMultiplicador < limitePorcetajeMinimoTlv) {
                                factorMultiplicador = limitePorcetajeMinimoTlv;
                            }
                        } else {
                            if (factorMultiplicador > limitePorcetaje) {
                                factorMultiplicador = limitePorcetaje;
                            }

                            if (factorMultiplicador < limitePorcetajeMinimo) {
                                factorMultiplicador = limitePorcetajeMinimo;
                            }
                        }
                        //Actualizamos la Tabla
                        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirIndicadoresVN(conn, F002.getCumplimientoVentas(), factorMultiplicador, id_r);
                        java.sql.PreparedStatement stmt = PrepIns.getRs();
                        // If execute fails, error code 1 is stored, but the loop still goes on to
                        // the catalog insert and the next rows. The stored code then makes
                        // getVentaNueva skip entirely.
                        try {
                            stmt.execute();
                            stmt.close();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                        }
                        //Creamos el registro indicador de catalogo
                        ResultadoPrepararUpdate PrepIns_cat = ConsUpdate.construirIndicadoresVNCatalogo(conn, F002.getCumplimientoVentas(), F002.getNotaKpiFinal(), CODIGO_TP, this.periodo + "");
                        java.sql.PreparedStatement stmt_cat = PrepIns_cat.getRs();
                        // The catalog insert is attempted even when the row update above failed,
                        // because both use values already held by F002.
                        try {
                            stmt_cat.execute();
                            stmt_cat.close();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                        }
                    }

                }

            } catch (SQLException ex) {
                setError(1, "ERROR4:", ex.toString());
                Logger.getLogger(VentaNuevaPartner.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                // Closes the indicators query's cursor and statement whether the loop ended
                // normally or with a SQLException. Errors while closing are dropped.
                try {
                    objVT.closeRs();
                    objVT.closeStmt();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Per row, this picks a pair of percentages (com for the paid share, pen for the pending
     * share) and a comment code. procesador then computes the commission, which is capped by the
     * segment maximum against what the partner already has in the period. The commission is then
     * split into pago and pendientepago, and all values are written to the row.
     */
    private void getVentaNueva() {
        if (this.restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect result = objVT.viewTableObjSet(conn2, ConsSelect.construirVentaNueva(this.periodo + "", "PARTNER"));
                this.rs_ventaNueva = validarDatos(result);
                if (this.restultCode == 0) {
                    Configuracion conf = new Configuracion(conn2);
                    //obtenerComision
                    String comDefault = conf.getValor("COMISIONVENTAEJECUTADA");
                    String PenDefault = conf.getValor("COMISIONPRIMERAMENSUALIDAD");

                    String comTLV = conf.getValor("COMISIONVENTAEJECUTADATLV");
                    String PenTLV = conf.getValor("COMISIONPRIMERATLV");

                    String comCAN = conf.getValor("COMISIONVENTAEJECUTADACAN");
                    String PenCAN = conf.getValor("COMISIONPRIMERACAN");

                    String comCAN2 = conf.getValor("COMISIONVENTAEJECUTADACAN2");
                    String PenCAN2 = conf.getValor("COMISIONPRIMERACAN2");
                    //canales3
                    String comCAN3 = conf.getValor("COMISIONVENTAEJECUTADACAN3");
                    String PenCAN3 = conf.getValor("COMISIONPRIMERACAN3");
                    //canales4
                    String comCAN4 = conf.getValor("COMISIONVENTAEJECUTADACAN4");
                    String PenCAN4 = conf.getValor("COMISIONPRIMERACAN4");

                    //obetenerComisionUpgrade
                    String comUpdate = conf.getValor("COMISIONUPGRADERENOVACION");
                    //obtenemos lista de productos con pago completo
                    String PRODUCTOSPAGOCOMPLETO = conf.getValor("PRODUCTOSPAGOCOMPLETO");
                    // Only the whole string is trimmed and upper-cased before the split on ";".
                    // Entries must therefore sit without spaces around the separators:
                    // "PROD1;PROD2" gives PROD1 and PROD2, while "PROD1; PROD2" gives " PROD2",
                    // which no trimmed product matches.
                    PRODUCTOSPAGOCOMPLETO = PRODUCTOSPAGOCOMPLETO.trim().toUpperCase();
                    String[] PRODUCTOSPAGOCOMPLETO_ARRAY = PRODUCTOSPAGOCOMPLETO.split(";");
                    List<String> LISTAPRODUCTO = Arrays.asList(PRODUCTOSPAGOCOMPLETO_ARRAY);
                    //obtenemos maximo de comisiones
                    double maxComision = 0.0;
                    double maxComisionTLV = 0.0;
                    double maxComisionCAN = 0.0;
                    double maxComisionCAN2 = 0.0;
                    double maxComisionCAN3 = 0.0;
                    double maxComisionCAN4 = 0.0;
                    try {
                        maxComision = Double.parseDouble(conf.getValor("MAXCOMISION"));
                    } catch (Exception e) {
                        setError(1, "ERROR", e.toString());
                    }
                    try {
                        maxComisionTLV = Double.parseDouble(conf.getValor("MAXCOMISIONTLV"));
                    } catch (Exception e) {
                    }
                    try {
                        maxComisionCAN = Double.parseDouble(conf.getValor("MAXCOMISIONCANALES"));
                    } catch (Exception e) {
                    }
                    try {
                        maxComisionCAN2 = Double.parseDouble(conf.getValor("MAXCOMISIONCANALES2"));
                    } catch (Exception e) {
                    }
                    try {
                        maxComisionCAN3 = Double.parseDouble(conf.getValor("MAXCOMISIONCANALES3"));
                    } catch (Exception e) {
                    }
                    try {
                        maxComisionCAN4 = Double.parseDouble(conf.getValor("MAXCOMISIONCANALES4"));
                    } catch (Exception e) {
                    }

                    // A product that appears in this exception list makes psc.getValor return
                    // non-null, and the row is then written with all amounts at zero.
                    ProdSinComision psc = new ProdSinComision(conn2);

                    int batchSize = 500;
                    int count = 0;
                    while (this.rs_ventaNueva.next()) {
                        //Obtenemos porcentaje comisiones por defecto
                        String comentario = "Porcentajes Ventas Nuevas aplicados (COD 001)";
                        String com = comDefault;
                        String pen = PenDefault;
                        // -2 is the default, and it stays -2 if the column fails to parse. A value
                        // of -1, whether set by the upgrade rule below or read from the row, later
                        // routes the whole commission into pago.
                        int MAX_OF_MESES_CONTRATO = -2;
                        long id_r = validaciones.validarLong(this.rs_ventaNueva.getString("ID"));
                        String VENDEDOR_TB_CONFIRMADO = validaciones.validarString(this.rs_ventaNueva.getString("VENDEDOR_TB_CONFIRMADO"));
                        String PERIODO = validaciones.validarString(this.rs_ventaNueva.getString("PERIODO"));
                        String SEGMENTO = validaciones.validarString(this.rs_ventaNueva.getString("SEGMENTO"));
                        double SUM_OF_MONTO_VENTA_USD = validaciones.validarDouble(this.rs_ventaNueva.getString("SUM_OF_MONTO_VENTA_USD"));
                        try {
                            MAX_OF_MESES_CONTRATO = validaciones.validarInt(this.rs_ventaNueva.getString("MAX_OF_MESES_CONTRATO"));
                        } catch (Exception ex) {
                        }
                        String EXCEP = validaciones.validarString(this.rs_ventaNueva.getString("EXCEPCION"));
                        String RENOVACION = validaciones.validarString(this.rs_ventaNueva.getString("RENOVACION"));
                        String TRANSACCION = validaciones.validarString(this.rs_ventaNueva.getString("TRANSACCION"));
                        String SISTEMA = validaciones.validarString(this.rs_ventaNueva.getString("SISTEMA"));
                        String CODIGO_TP = validaciones.validarString(this.rs_ventaNueva.getString("CODIGO_TP"));
                        //Obtenemos el valor del partner CODIGO_TP para obtener la suma total de la comision, solo enviar 1
                        double sumaComision = obtenerValor(CODIGO_TP, 1);
                        // validarString results may be null here. These four fields become "" so
                        // the trim calls below do not throw.
                        if (EXCEP == null) {
                            EXCEP = "";
                        }
                        if (RENOVACION == null) {
                            RENOVACION = "";
                        }
                        if (TRANSACCION == null) {
                            TRANSACCION = "";
                        }
                        if (SISTEMA == null) {
                            SISTEMA = "";
                        }
                        //obtenemos producto
                        String PRODUCTO_TB = validaciones.validarString(this.rs_ventaNueva.getString("PRODUCTO_TB"));
                        // producto sin comision
                        String resultpsc = psc.getValor(PRODUCTO_TB);
                        double pendientepago = 0.0;
                        double pago = 0.0;
                        double valor = 0.0;
                        //procesamiento adicional
                        int proc = 0;
                        ResultadoPrepararUpdate PrepIns;
                        // Precedence: a product on the full-payment list wins over segment
                        // percentages. Segment percentages win over the upgrade rules, which apply
                        // only when SEGMENTO is none of TLV or CANALES to CANALES4.
                        if (resultpsc == null) {
                            //Validar lista de productos completos
                            if (PRODUCTO_TB != null && LISTAPRODUCTO.contains(PRODUCTO_TB.trim().toUpperCase())) {
                                //sin primera mensualidad
                                pen = "0";
                                com = "1";
                                comentario = "Pago completo por configuracion de Producto (COD 009)";
                            } else {
                                //buscar el Default
                                if (SEGMENTO.trim().equalsIgnoreCase("TLV")) {
                                    pen = PenTLV;
                                    com = comTLV;
                                    comentario = "Porcentajes TLV aplicados (COD 007)";
                                } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES")) {
                                    pen = PenCAN;
                                    com = comCAN;
                                    comentario = "Porcentajes CANALES aplicados (COD 008)";
                                } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES2")) {
                                    pen = PenCAN2;
                                    com = comCAN2;
                                    comentario = "Porcentajes CANALES2 aplicados (COD 008)";
                                } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES3")) {
                                    pen = PenCAN3;
                                    com = comCAN3;
                                    comentario = "Porcentajes CANALES3 aplicados (COD 008)";
                                } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES4")) {
                                    pen = PenCAN4;
                                    com = comCAN4;
                                    comentario = "Porcentajes CANALES4 aplicados (COD 008)";
                                } else {
                                    // A mobile upgrade with renovation switches the row to full
                                    // payment (-1) while keeping the default percentages.
                                    if (RENOVACION.trim().compareToIgnoreCase("SI") == 0 && TRANSACCION.trim().compareToIgnoreCase("UPGRADE") == 0 && SISTEMA.trim().compareToIgnoreCase("MOVIL") == 0) {
                                        MAX_OF_MESES_CONTRATO = -1;
                                        comentario = "Pago completo por Upgrade Móvil con renovación (COD 002)";
                                    } else {
                                        // A mobile upgrade without renovation sets proc to 1. The
                                        // commission is still computed and stored, but valor is
                                        // later zeroed, so pago and pendientepago both become 0.
                                        if (RENOVACION.trim().compareToIgnoreCase("NO") == 0 && TRANSACCION.trim().compareToIgnoreCase("UPGRADE") == 0 && SISTEMA.trim().compareToIgnoreCase("MOVIL") == 0) {
                                            MAX_OF_MESES_CONTRATO = -2;
                                            proc = 1;
                                            comentario = "Pago CERO por Upgrade Móvil sin renovación (COD 003)";
                                        }
                                    }
                                }
                            }
                            // The contract-months value passed here already reflects the upgrade
                            // rules above.
                            procesador F002 = new procesador(conn, this.periodo + "", VENDEDOR_TB_CONFIRMADO, SEGMENTO, SUM_OF_MONTO_VENTA_USD, MAX_OF_MESES_CONTRATO, mes, anio, CODIGO_TP);
                            //Procesamos porcentaje
                            double comision = F002.getResultado();

                            // Cap example: max 1000, existing sum 900 and new commission 300 give
                            // 1200, which is over 1000, so the commission becomes 100 and COD 005
                            // is appended. With an existing sum of 1000, the commission becomes 0
                            // and the COD 004 text replaces the comment.
                            if (SEGMENTO.trim().equalsIgnoreCase("TLV")) {

                                if ((sumaComision + comision) > maxComisionTLV) {
                                    if (sumaComision >= maxComisionTLV) {
                                        comision = 0.0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComisionTLV - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }
                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES")) {
                                if ((sumaComision + comision) > maxComisionCAN) {
                                    if (sumaComision >= maxComisionCAN) {
                                        comision = 0.0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComisionCAN - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }
                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES2")) {
                                if ((sumaComision + comision) > maxComisionCAN2) {
                                    if (sumaComision >= maxComisionCAN2) {
                                        comision = 0.0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComisionCAN2 - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }
                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES3")) {
                                if ((sumaComision + comision) > maxComisionCAN3) {
                                    if (sumaComision >= maxComisionCAN3) {
                                        comision = 0.0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComisionCAN3 - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }
                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES4")) {
                                if ((sumaComision + comision) > maxComisionCAN4) {
                                    if (sumaComision >= maxComisionCAN4) {
                                        comision = 0.0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComisionCAN4 - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }
                            } else if ((sumaComision + comision) > maxComision) {
                                    if (sumaComision >= maxComision) {
                                        comision = 0.0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComision - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }
                            //verificar si es excepcion
                            if (EXCEP.trim().compareToIgnoreCase("SI") == 0) {
                                pendientepago = comision;
                                pago = 0.0;
                                comentario = "Pendiente de pago completo por Excepción (COD 006)";
                            } else {
                                valor = comision;
                                //Aplicamos reglas de porcentajes partner
                                if (MAX_OF_MESES_CONTRATO == -1) {
                                    pago = valor;
                                    pendientepago = 0.0;
                                } else {
                                    if (proc == 1) {
                                        valor = 0.0;
                                    }
                                    int factor = 0;
                                    try {

                                        // Example: com "0.6", pen "0.4" and valor 500 give pago
                                        // 300 and pendientepago 200. A null or non-numeric
                                        // percentage throws, is printed, and leaves that amount at
                                        // 0.0 without recording an error.
                                        pago = Double.parseDouble(com) * valor;
                                    } catch (Exception e) {
                                        System.out.println(e.toString());
                                    }
                                    try {
                                        pendientepago = Double.parseDouble(pen) * valor;
                                    } catch (Exception e) {
                                        System.out.println(e.toString());
                                    }
                                }
                            }
                            // Writes the base from procesador, the capped commission, both split
                            // amounts and the final comment to row id_r.
                            PrepIns = ConsUpdate.construirVentaNueva(conn, F002.getTotalBasePago(), comision, pago, pendientepago, id_r, comentario);

                        } else {
                            // Excluded products still carry the default COD 001 comment, since
                            // none of the rules above ran for them.
                            PrepIns = ConsUpdate.construirVentaNueva(conn, 0.0, 0.0, 0.0, 0.0, id_r, comentario);
                        }
                        java.sql.PreparedStatement stmt = PrepIns.getRs();
                        // If execute fails, error code 1 is stored, but the loop continues with
                        // the next row. The statement is closed in finally whether execute
                        // succeeded or not.
                        try {
                            stmt.execute();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                        } finally {
                            try {
                                stmt.close();
                            } catch (Exception ex) {
                            }
                        }
                        count++;
                        if (count % batchSize == 0) {
                        }

                    }

                }

                // Releases the new-sales cursor and statement after the loop completes without a
                // SQLException.
                objVT.closeRs();
                objVT.closeStmt();

            } catch (SQLException ex) {
                setError(1, "ERROR3:", ex.toString());
                Logger.getLogger(VentaNuevaPartner.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Only selector 1 runs a query: it sums the commission stored for the partner code in this
     * period through conn. Any other selector returns 0.0.
     */
    private double obtenerValor(String CODIGO_TP, int i) {
        viewTableObj objVT = new viewTableObj();

        double resp = 0.0;
        if (i == 1) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSumaComision("" + CODIGO_TP, periodo));
        }
        return resp;
    }

    /**
     * Whatever the stored code is, this ends by clearing the error state through
     * limpiarDatosResult.
     */
    private void procesarResultado(double resultadoVentaNueva) {
        if (this.restultCode == 0) {

        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult() {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }

    /**
     * The description is printed only when mensaje equals "ERROR", ignoring case. Labels such as
     * "ERROR2", "ERROR3:" and "ERROR4:" are stored but not printed.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        if (mensaje.compareToIgnoreCase("ERROR") == 0) {
            System.out.println(Descripcion);
        }
    }

    /**
     * Base of payment is the segment and term percentage times the amount; for example 0.05 and
     * 1000 give 50.
     */
    private double getTotalBasePago(String segmento, double monto, int meses) {
        //porcentaje base de pago
        double basepago = getPorcentaje(segmento, meses) * monto;
        return basepago;
    }

    /**
     * Returns 0.0 when an error is already recorded or the query fails. In the failure case,
     * setError has already stored code 1, so the no-data message from validarDatosVacios2 is not
     * recorded.
     */
    private double getPorcentaje(String segmento, int meses) {
        if (this.restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                double resultado = objVT.viewTableObjSetSeg(conn, ConsSelect.construirSegmento(segmento, meses));
                return resultado;
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNuevaPartner.class.getName()).log(Level.SEVERE, null, ex);
                validarDatosVacios2("No se encontraron datos de porcentaje para el segmento y plazo");
            }
        }
        return 0.0;
    }

    /**
     * Both validarDatosVacios methods record a message only when no earlier error exists, so the
     * first recorded error is kept.
     */
    private void validarDatosVacios2(String mensaje) {
        if (this.restultCode == 0) {
            setError(1, "ERROR2", mensaje);
        }
    }

    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the cursor when the query wrapper reports code 0. Otherwise it copies the wrapper's
     * code, message and description and returns null, which is why callers test restultCode before
     * using the cursor.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
        }
        return null;
    }

    /**
     * Returns SUM_VENTA from the first row, closing the cursor and statement only on that path.
     * With no row, an earlier error or a SQLException, it returns 0.
     */
    private double getCuotaMensual(String ejecutivo, String periodo) {
        if (this.restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirSumatoria(ejecutivo, periodo));
                ResultSet rs_sumatoria = validarDatos(resultTable);
                if (this.restultCode == 0 && rs_sumatoria.next()) {
                    double SUM_VENTA = validaciones.validarDouble(rs_sumatoria.getString("SUM_VENTA"));
                    objVT.closeRs();
                    objVT.closeStmt();
                    return SUM_VENTA;
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNuevaPartner.class.getName()).log(Level.SEVERE, null, ex);

            }
        }
        return 0;
    }

    /**
     * Returns KPI and META from the first row. When there is no row or the query fails,
     * validarDatosVacios records the missing-indicator message if no earlier error exists, and the
     * method returns KPI 0 with META 0.0.
     */
    private nodoVentaKpi getMetaVenta_Kpi(String ejecutivo, String periodo) {
        if (this.restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirIndicadores(ejecutivo, periodo));
                ResultSet rs_metaKPi = validarDatos(resultTable);
                if (this.restultCode == 0 && rs_metaKPi.next()) {
                    double META = validaciones.validarDouble(rs_metaKPi.getString("META"));
                    int KPI = validaciones.validarInt(rs_metaKPi.getString("KPI"));
                    objVT.closeRs();
                    objVT.closeStmt();
                    return new nodoVentaKpi(KPI, META);
                }

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNuevaPartner.class.getName()).log(Level.SEVERE, null, ex);
            }
            validarDatosVacios("No se encontró indicador para el ejecutivo");

        }
        return new nodoVentaKpi(0, 0.0);
    }

    /**
     * Compliance as a percentage: 750 against a goal of 1000 gives 75. A zero goal yields Infinity
     * or NaN under double division.
     */
    private double getCumplimientoVenta(double sumaCuotas, double metaVenta) {
        return (sumaCuotas / metaVenta) * 100;
    }

    /**
     * The KPI lookup runs first; if it records an error, getCuotaMensual skips its query and
     * returns 0. Example: compliance 75 and KPI 85 average to 80, and the method returns 0.8.
     */
    private double getFactorDeCumplimiento(String ejecutivo, String periodo) {
        nodoVentaKpi ventaKpi = getMetaVenta_Kpi(ejecutivo, periodo);
        double sumaCuotas = getCuotaMensual(ejecutivo, periodo);
        double cumplimientoVenta = getCumplimientoVenta(sumaCuotas, ventaKpi.getMeta());
        return promedio(cumplimientoVenta, ventaKpi.getKPI()) / 100;
    }

    private double promedio(double factor1, double factor2) {
        return (factor1 + factor2) / 2.0;
    }

    /**
     * These getters expose the error state after procesar, where code 0 means no step recorded a
     * failure.
     */
    public int getResultCode() {
        return this.restultCode;
    }

    public String getMensaje() {
        return this.mensaje;
    }

    public String getDescripcion() {
        return this.descripcion;
    }

}

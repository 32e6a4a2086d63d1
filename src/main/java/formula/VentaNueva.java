/*
 * Computes new-sale commissions for one period in ordered steps over database rows: it clears the
 * period's earlier values, then rewrites each indicator row with a multiplier clamped to
 * configured bounds, then gives each sale row a capped commission split into paid and pending
 * amounts, and finally updates the state of the source file. Two connections are opened per run:
 * the main cursors and configuration reads use conn2, while updates and per-row lookups use conn,
 * so the cursor on conn2 stays open while updates on conn run. Failures are kept in restultCode,
 * mensaje and descripcion. Once restultCode is non-zero, the guarded passes skip their work, and
 * callers read the outcome through the three public getters after procesar returns.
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

/**
 * Holds the state for one run. Before procesar is called, the getters report code 0 and empty
 * strings.
 */
public class VentaNueva {

    /**
     * Connection for updates, per-row sums and procesador calls. It is set in procesar and closed
     * in procesar's finally block.
     */
    private Connection conn;
    /**
     * Connection for the two main cursors and for configuration and product lookups.
     */
    private Connection conn2;
    private int periodo;
    /**
     * Cursor shared by getIndicadores and getVentaNueva, each of which reassigns it. It is null
     * whenever validarDatos reports a failed query.
     */
    private ResultSet rs_ventaNueva;
    /**
     * 0 means no error so far. setError and validarDatos set it non-zero, and every step guarded
     * by a check on it then does nothing.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    /**
     * Identifier of the file whose state is updated at the end of procesar.
     */
    private long archi = 0;
    private int mes;
    private int anio;

    /**
     * mes and anio arrive as text and are parsed here, so a non-numeric value throws
     * NumberFormatException when the object is built, before any connection is opened.
     */
    public VentaNueva(int periodo, String p_user, long p_archi, String mes, String anio) {

        this.periodo = periodo;
        cons = new ConsSelect();
        this.user = p_user;
        this.archi = p_archi;
        this.mes = Integer.parseInt(mes);
        this.anio = Integer.parseInt(anio);
    }

    /**
     * If limpiarComision fails, it sets restultCode and both passes are skipped. The file-state
     * update still runs whatever code was recorded, because only exceptions leave the try, and the
     * finally block closes both connections even then.
     */
    public void procesar() {

        conn cn = new conn();
        conn cn2 = new conn();
        try {
            this.conn = cn.getConn();
            this.conn2 = cn2.getConn();

            this.limpiarComision();
            double VALOR_UPGRADE = this.obtenerUpgrade();

            this.getIndicadores();
            this.getVentaNueva();
            //Actualizar Estado de Archivo
            Operaciones F001 = new Operaciones(conn);
            F001.ActualizaEstadoArchivo(archi);
        } finally {
            //Cerrar Conexion
            cn.ConnectionClose();
            cn2.ConnectionClose();
        }
    }

    /**
     * Reads the comparison key from configuration and runs the query built from it for the period
     * on conn2. On SQLException it logs and returns 0.
     */
    private double obtenerUpgrade() {
        Configuracion conf = new Configuracion(conn2);
        String valorCoparacion = conf.getValor("COMPARACIONUPGRADE");

        viewTableObj objVT = new viewTableObj();

        double resultadoVentaNueva = 0;
        try {
            // If getValor returns null, trim throws NullPointerException. Nothing here catches it,
            // so it leaves procesar after both connections are closed.
            resultadoVentaNueva = objVT.viewTableObjSetAnexo2(conn2, ConsSelect.construirSelectAnexo(valorCoparacion.trim(), this.periodo));
        } catch (SQLException ex) {
            Logger.getLogger(RenovaM.class.getName()).log(Level.SEVERE, null, ex);
        }

        return resultadoVentaNueva;

    }

    /**
     * Runs the prepared cleanup for the period tagged "VENTA". Any exception sets code 1 and
     * prints the message, which stops both later passes. The statement is closed in finally on
     * either path.
     */
    private void limpiarComision() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirLimpiar(conn, this.periodo, "VENTA");
        PreparedStatement stmt = ventas.getRs();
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
     * First pass. For each indicator row of the period, procesador computes a multiplier from the
     * row's segment and code. The multiplier is clamped to that segment's configured range and
     * written to the row, together with a catalog entry keyed by CODIGO_TP and period.
     */
    private void getIndicadores() {
        //Obtener Indicadores de Ventas Nuevas
        if (this.restultCode == 0) {
            viewTableObj objVT = new viewTableObj();
            try {
                ResultadoSelect result = objVT.viewTableObjSet(conn2, ConsSelect.construirIndicadoresVN(this.periodo + ""));
                rs_ventaNueva = validarDatos(result);

                // validarDatos returns null on failure, so the cursor is read only once the code
                // is confirmed to be 0.
                if (this.restultCode == 0) {

                    //Obtener Configuracion de limites de alcance
                    Configuracion conf = new Configuracion(conn2);

                    // Defaults that stay in force when a configuration value is missing or not
                    // numeric, because each parse failure below is swallowed: a cap of 1.5 and a
                    // floor of 0.0 for TLV and for all other segments.
                    double limitePorcetaje = 1.5;
                    double limitePorcetajeMinimo = 0.0;
                    double limitePorcetajeTlv = 1.5;
                    double limitePorcetajeMinimoTlv = 0.0;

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

                    ProdSinComision psc = new ProdSinComision(conn2);

                    int batchSize = 500;
                    int count = 0;
                    while (rs_ventaNueva.next()) {
                        long id_r = validaciones.validarLong(rs_ventaNueva.getString("ID"));
                        String SEGMENTO = validaciones.validarString(rs_ventaNueva.getString("SEGMENTO"));
                        String CODIGO_TP = validaciones.validarString(rs_ventaNueva.getString("CODIGO_TP"));

                        procesador F002 = new procesador(conn, this.periodo + "", SEGMENTO, CODIGO_TP);

                        double factorMultiplicador = F002.getResultado();

                        // Example with the defaults: 1.8 becomes 1.5 and -0.2 becomes 0.0. The
                        // maximum is applied before the minimum, so if a configured minimum is
                        // above the maximum, the minimum wins. The segment is compared after trim
                        // and ignoring case.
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

                        // A failed write is recorded with setError but does not stop the loop. The
                        // remaining rows are still written, and the non-zero code then makes
                        // getVentaNueva skip.
                        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirIndicadoresVN(conn, F002.getCumplimientoVentas(), factorMultiplicador, id_r);
                        PreparedStatement stmt = PrepIns.getRs();
                        try {
                            stmt.execute();
                            stmt.close();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                            try {
                                stmt.close();
                            } catch (Exception e) {
                            }
                        }

                        // Runs even when the update above failed. It takes cumplimiento and the
                        // final KPI note from the same procesador instance.
                        ResultadoPrepararUpdate PrepIns_cat = ConsUpdate.construirIndicadoresVNCatalogo(conn, F002.getCumplimientoVentas(), F002.getNotaKpiFinal(), CODIGO_TP, this.periodo + "");
                        PreparedStatement stmt_cat = PrepIns_cat.getRs();
                        try {
                            stmt_cat.execute();
                            stmt_cat.close();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                            try {
                                stmt_cat.close();
                            } catch (Exception e) {
                            }
                        }

                    }

                }

                objVT.closeRs();
                objVT.closeStmt();

            } catch (SQLException ex) {
                this.setError(1, "ERROR4:", ex.toString());
                try {
                    objVT.closeRs();
                    objVT.closeStmt();
                } catch (Exception e) {
                }
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

    /**
     * Second pass. For each sale row of the period, it chooses payout percentages, gets the
     * commission from procesador, and caps it at the segment ceiling minus what CODIGO_TP has
     * already accumulated. It then splits the result into paid and pending amounts and writes it
     * with an explanatory comment.
     */
    private void getVentaNueva() {
        //Obtener Ventas Nuevas
        if (this.restultCode == 0) {
            viewTableObj objVT = new viewTableObj();
            try {
                ResultadoSelect result = objVT.viewTableObjSet(conn2, ConsSelect.construirVentaNueva(this.periodo + "",
                        "VENTA"));
                rs_ventaNueva = validarDatos(result);

                if (this.restultCode == 0) {

                    //Obtener Configuracion de valores de Comision
                    Configuracion conf = new Configuracion(conn2);

                    // Percentages are kept as strings and parsed per row. A value that cannot be
                    // parsed leaves pago or pendientepago at 0 only for the rows that use it.
                    String comDefault = conf.getValor("COMISIONVENTAEJECUTADA");
                    String penDefault = conf.getValor("COMISIONPRIMERAMENSUALIDAD");

                    String comTLV = conf.getValor("COMISIONVENTAEJECUTADATLV");
                    String penTLV = conf.getValor("COMISIONPRIMERATLV");

                    String comCAN = conf.getValor("COMISIONVENTAEJECUTADACAN");
                    String penCAN = conf.getValor("COMISIONPRIMERACAN");

                    String comCAN2 = conf.getValor("COMISIONVENTAEJECUTADACAN2");
                    String penCAN2 = conf.getValor("COMISIONPRIMERACAN2");

                    String comCAN3 = conf.getValor("COMISIONVENTAEJECUTADACAN3");
                    String penCAN3 = conf.getValor("COMISIONPRIMERACAN3");
                    
                    String comCAN4 = conf.getValor("COMISIONVENTAEJECUTADACAN4");
                    String penCAN4 = conf.getValor("COMISIONPRIMERACAN4");

                    String compUpgrde = conf.getValor("COMISIONUPGRADERENOVACION");

                    // If the key is absent and getValor returns null, trim throws
                    // NullPointerException before any row is read.
                    String PRODUCTOSPAGOCOMPLETO = conf.getValor("PRODUCTOSPAGOCOMPLETO").trim().toUpperCase();

                    // Tokens are not trimmed one by one. With "A;B" both products match, but with
                    // "A; B" the token " B" never equals a trimmed product name.
                    String[] PRODUCTOSPAGOCOMPLETO_ARRAY = PRODUCTOSPAGOCOMPLETO.split(";");

                    List<String> LISTAPRODUCTO = Arrays.asList(PRODUCTOSPAGOCOMPLETO_ARRAY);

                    // Ceilings default to 0 when missing or unparsable. With a ceiling of 0, any
                    // row whose accumulated sum is at least 0 and whose total is positive is paid
                    // 0.
                    double maxComision = 0;
                    double maxComisionTLV = 0;
                    double maxComisionCAN = 0;
                    double maxComisionCAN2 = 0;
                    double maxComisionCAN3 = 0;
                    double maxComisionCAN4 = 0;

                    try {
                        maxComision = Double.parseDouble(conf.getValor("MAXCOMISION"));
                    } catch (Exception e) {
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

                    ProdSinComision psc = new ProdSinComision(conn2);

                    int batchSize = 500;
                    int count = 0;
                    while (rs_ventaNueva.next()) {

                        // Comment and percentages are reset to the defaults on every row, so one
                        // row's branch does not carry into the next.
                        String comentario = "Porcentajes Ventas Nuevas aplicados (COD 001)";

                        String com = comDefault;
                        String pen = penDefault;

                        // -2 is the fallback when the month count is missing or unparsable. -1 is
                        // set only for an upgrade with renewal and makes the split pay the whole
                        // commission.
                        int MAX_OF_MESES_CONTRATO = -2;

                        long id_r = validaciones.validarLong(rs_ventaNueva.getString("ID"));
                        String VENDEDOR_TB_CONFIRMADO = validaciones.validarString(rs_ventaNueva.getString("VENDEDOR_TB_CONFIRMADO"));
                        String PERIODO = validaciones.validarString(rs_ventaNueva.getString("PERIODO"));
                        String SEGMENTO = validaciones.validarString(rs_ventaNueva.getString("SEGMENTO"));
                        double SUM_OF_MONTO_VENTA_USD = validaciones.validarDouble(rs_ventaNueva.getString("SUM_OF_MONTO_VENTA_USD"));

                        try {
                            MAX_OF_MESES_CONTRATO = validaciones.validarInt(rs_ventaNueva.getString("MAX_OF_MESES_CONTRATO"));
                        } catch (Exception e) {
                        }

                        String EXCEP = validaciones.validarString(rs_ventaNueva.getString("EXCEPCION"));
                        String RENOVACION = validaciones.validarString(rs_ventaNueva.getString("RENOVACION"));
                        String TRANSACCION = validaciones.validarString(rs_ventaNueva.getString("TRANSACCION"));
                        String SISTEMA = validaciones.validarString(rs_ventaNueva.getString("SISTEMA"));
                        String CODIGO_TP = validaciones.validarString(rs_ventaNueva.getString("CODIGO_TP"));

                        // Commission already recorded for this CODIGO_TP in the period, read on
                        // conn before this row is written. It is the base for the ceiling check.
                        double sumaComision = this.obtenerValor(CODIGO_TP, 1);

                        // validarString may return null. These three fields are defaulted to empty
                        // so the trim calls in the branches below cannot fail on them.
                        if (EXCEP == null) {
                            EXCEP = "";
                        }
                        if (RENOVACION == null) {
                            RENOVACION = "";
                        }
                        if (TRANSACCION == null) {
                            TRANSACCION = "";
                        }

                        String PRODUCTO_TB = validaciones.validarString(rs_ventaNueva.getString("PRODUCTO_TB"));

                        // A non-null result marks the product as earning no commission. The row is
                        // then written with every amount at 0 and the default comment.
                        String resultpsc = psc.getValor(PRODUCTO_TB);

                        double pendientepago = 0;
                        double pago = 0;
                        double valor = 0;
                        int proc = 0;
                        double comision;
                        ResultadoPrepararUpdate PrepIns;

                        // Branches are tried in order and the first match wins: first the
                        // full-payment product list (so it beats any segment), then TLV and
                        // CANALES to CANALES4, then the two mobile upgrade cases. A row that
                        // matches none keeps the default percentages and comment.
                        if (resultpsc == null) {

                            if (LISTAPRODUCTO.contains(PRODUCTO_TB.trim().toUpperCase())) {
                                pen = "0";
                                com = "1";
                                comentario = "Pago completo por configuracion de Producto (COD 009)";
                            } else if (SEGMENTO.trim().equalsIgnoreCase("TLV")) {
                                pen = penTLV;
                                com = comTLV;
                                comentario = "Porcentajes TLV aplicados (COD 007)";
                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES")) {
                                pen = penCAN;
                                com = comCAN;
                                comentario = "Porcentajes CANALES aplicados (COD 008)";
                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES2")) {
                                pen = penCAN2;
                                com = comCAN2;
                                comentario = "Porcentajes CANALES2 aplicados (COD 008)";
                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES3")) {
                                pen = penCAN3;
                                com = comCAN3;
                                comentario = "Porcentajes CANALES3 aplicados (COD 008)";
                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES4")) {
                                pen = penCAN4;
                                com = comCAN4;
                                comentario = "Porcentajes CANALES4 aplicados (COD 008)";
                            } else if (RENOVACION.trim().compareToIgnoreCase("SI") == 0 && TRANSACCION.trim().compareToIgnoreCase("UPGRADE") == 0 && SISTEMA.trim().compareToIgnoreCase("MOVIL") == 0) {
                                MAX_OF_MESES_CONTRATO = -1;
                                comentario = "Pago completo por Upgrade Móvil con renovación (COD 002)";
                            } else if (RENOVACION.trim().compareToIgnoreCase("NO") == 0 && TRANSACCION.trim().compareToIgnoreCase("UPGRADE") == 0 && SISTEMA.trim().compareToIgnoreCase("MOVIL") == 0) {
                                MAX_OF_MESES_CONTRATO = -2;
                                proc = 1;
                                comentario = "Pago CERO por Upgrade Móvil sin renovación (COD 003)";
                            }

                            // The month count passed here may already be overridden, so -1 or -2
                            // also reaches procesador.
                            procesador F002 = new procesador(conn, this.periodo + "", VENDEDOR_TB_CONFIRMADO,
                                    SEGMENTO, SUM_OF_MONTO_VENTA_USD, MAX_OF_MESES_CONTRATO, this.mes, this.anio,CODIGO_TP);

                            comision = F002.getResultado();

                            // Cap example: with a ceiling of 1000 and sumaComision 900, a
                            // commission of 250 becomes 100 and COD 005 is appended. With
                            // sumaComision at 1000, the commission becomes 0 and the comment is
                            // replaced by COD 004. Each segment uses its own ceiling, and any
                            // other segment uses maxComision.
                            if (SEGMENTO.trim().equalsIgnoreCase("TLV")) {
                                if ((sumaComision + comision) > maxComisionTLV) {
                                    if (sumaComision >= maxComisionTLV) {
                                        comision = 0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComisionTLV - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }

                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES")) {
                                if ((sumaComision + comision) > maxComisionCAN) {
                                    if (sumaComision >= maxComisionCAN) {
                                        comision = 0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComisionCAN - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }
                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES2")) {
                                if ((sumaComision + comision) > maxComisionCAN2) {
                                    if (sumaComision >= maxComisionCAN2) {
                                        comision = 0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComisionCAN2 - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }
                            } else if (SEGMENTO.trim().equalsIgnoreCase("CANALES3")) {
                                if ((sumaComision + comision) > maxComisionCAN3) {
                                    if (sumaComision >= maxComisionCAN3) {
                                        comision = 0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComisionCAN3 - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }
                                
                            }else if (SEGMENTO.trim().equalsIgnoreCase("CANALES4")) {
                                if ((sumaComision + comision) > maxComisionCAN4) {
                                    if (sumaComision >= maxComisionCAN4) {
                                        comision = 0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComisionCAN4 - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }
                            } else {
                                if ((sumaComision + comision) > maxComision) {
                                    if (sumaComision >= maxComision) {
                                        comision = 0;
                                        comentario = " Comisión CERO por exceso de límite máximo de comisión (COD 004)";
                                    } else {
                                        comision = maxComision - sumaComision;
                                        comentario = comentario + " ,Comisión Reducida por llegar a límite máximo de comisión (COD 005)";
                                    }
                                }

                            }

                            // An exception row keeps the whole capped commission pending and
                            // overwrites every earlier comment, including the cap notes.
                            if (EXCEP.trim().compareToIgnoreCase("SI") == 0) {
                                pendientepago = comision;
                                pago = 0;
                                comentario = "Pendiente de pago completo por Excepción (COD 006)";
                            } else {
                                valor = comision;
                                // Split example: with com 0.6 and pen 0.4 on a commission of 500,
                                // pago is 300 and pendientepago is 200. For a full-payment
                                // product, com 1 and pen 0 give 500 and 0.
                                if (MAX_OF_MESES_CONTRATO == -1) {
                                    pago = valor;
                                    pendientepago = 0;
                                } else {
                                    if (proc == 1) {
                                        valor = 0;
                                    }
                                    int factor = 0;
                                    try {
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

                            // Stores the base from procesador, the capped commission, both split
                            // amounts and the comment against this row id.
                            PrepIns = ConsUpdate.construirVentaNueva(conn, F002.getTotalBasePago(),
                                    comision, pago, pendientepago, id_r,
                                    comentario);

                        } else {

                            PrepIns = ConsUpdate.construirVentaNueva(conn, 0.0, 0.0, 0.0, 0.0, id_r,
                                    comentario);

                        }

                        PreparedStatement stmt = PrepIns.getRs();

                        // A failed write sets the error code and the loop continues. The statement
                        // is closed on both paths.
                        try {

                            stmt.execute();
                            stmt.close();

                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                            try {
                                stmt.close();
                            } catch (Exception e) {
                            }
                        }
                        count++;
                        if (count % batchSize == 0) {
                        }
                    }

                }
                objVT.closeRs();
                objVT.closeStmt();

            } catch (SQLException ex) {
                this.setError(1, "ERROR3:", ex.toString());
                try {
                    objVT.closeRs();
                    objVT.closeStmt();
                } catch (Exception e) {
                }
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

    /**
     * Handles only selector 1, which sums the recorded commission for CODIGO_TP in the period on
     * conn. Any other selector returns 0.
     */
    private double obtenerValor(String CODIGO_TP, int i) {
        viewTableObj objVT = new viewTableObj();
        double resp = 0;
        if (i == 1) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSumaComision(CODIGO_TP + "", this.periodo));
        }

        return resp;

    }

    /**
     * Whatever the argument, it ends by clearing the error state through limpiarDatosResult.
     */
    private void procesarResultado(double resultadoVentaNueva) {
        if (this.restultCode == 0) {

        }
        limpiarDatosResult();
    }

    /**
     * Returns the three result fields to the no-error state, which lets the guarded steps run
     * again.
     */
    private void limpiarDatosResult() {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }

    /**
     * Overwrites any earlier error, so the getters report the last failure. The description is
     * printed only when mensaje equals ERROR ignoring case, so prefixed messages such as "ERROR3:"
     * or "ERROR2" are not printed.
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
     * Example: a percentage of 0.05 for the segment and term on an amount of 2000 gives a base of
     * 100. When getPorcentaje returns 0, the base is 0.
     */
    private double getTotalBasePago(String segmento, double monto, int meses) {
        double basepago = this.getPorcentaje(segmento, meses) * monto;
        return basepago;
    }

    /**
     * Returns 0 without querying once an error is recorded. On SQLException, setError sets code 1
     * first, so validarDatosVacios2 finds a non-zero code and the ERROR message stays.
     */
    private double getPorcentaje(String segmento, int meses) {
        if (this.restultCode == 0) {
            try {

                viewTableObj objVT = new viewTableObj();
                double resultado = objVT.viewTableObjSetSeg(conn, ConsSelect.construirSegmento(segmento, meses));
                return resultado;

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
                this.validarDatosVacios2("No se encontraron datos de porcentaje para el segmento y plazo");
            }
        }
        return 0;
    }

    /**
     * Records the message under ERROR2 only when no earlier error exists, so the first failure is
     * kept.
     */
    private void validarDatosVacios2(String mensaje) {
        if (this.restultCode == 0) {
            this.setError(1, "ERROR2", mensaje);
        }
    }

    /**
     * Same first-failure rule, but it stores ERROR, so setError also prints the message.
     */
    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Copies a failing result's code and messages into this object and returns null. Callers must
     * check restultCode before touching the returned cursor.
     */
    private ResultSet validarDatos(ResultadoSelect result) {

        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
            return null;
        }

    }

    /**
     * Returns SUM_VENTA from the first row for the executive and period. It returns 0 with no new
     * error when no row exists or when an error was already recorded.
     */
    private double getCuotaMensual(String ejecutivo, String periodo) {
        if (this.restultCode == 0) {
            try {

                ResultadoSelect resultTable;
                viewTableObj objVT = new viewTableObj();
                resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirSumatoria(ejecutivo, periodo));

                ResultSet rs_sumatoria = validarDatos(resultTable);

                if (this.restultCode == 0) {
                    if (rs_sumatoria.next()) {

                        double SUM_VENTA = validaciones.validarDouble(rs_sumatoria.getString("SUM_VENTA"));
                        objVT.closeRs();
                        objVT.closeStmt();
                        return SUM_VENTA;

                    } else {

                    }
                }

            } catch (SQLException ex) {
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        return 0;
    }

    /**
     * Returns META and KPI from the first matching row. With no row, validarDatosVacios sets an
     * ERROR only if no code is set yet, and a node of zeros is returned. After an SQLException,
     * that earlier ERROR is kept.
     */
    private nodoVentaKpi getMetaVenta_Kpi(String ejecutivo, String periodo) {
        if (this.restultCode == 0) {
            try {

                ResultadoSelect resultTable;
                viewTableObj objVT = new viewTableObj();
                resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirIndicadores(ejecutivo, periodo));

                ResultSet rs_metaKPi = validarDatos(resultTable);

                if (this.restultCode == 0) {
                    if (rs_metaKPi.next()) {

                        double META = validaciones.validarDouble(rs_metaKPi.getString("META"));
                        int KPI = validaciones.validarInt(rs_metaKPi.getString("KPI"));
                        objVT.closeRs();
                        objVT.closeStmt();
                        return new nodoVentaKpi(KPI, META);
                    }
                }

            } catch (SQLException ex) {
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(VentaNueva.class.getName()).log(Level.SEVERE, null, ex);
            }
            this.validarDatosVacios("No se encontró indicador para el ejecutivo");
        }

        return new nodoVentaKpi(0, 0); //SIN INDICADOR SE ASOCIA 0

    }

    /**
     * Percentage of target: 300 against a target of 400 gives 75. A target of 0 yields Infinity or
     * NaN under double division, not an exception.
     */
    private double getCumplimientoVenta(double sumaCuotas, double metaVenta) {
        double cumplimientoVenta = (sumaCuotas / metaVenta) * 100;
        return cumplimientoVenta;
    }

    /**
     * Example: sales 300, target 400 and KPI 85 give a cumplimiento of 75 and an average of 80,
     * returned as 0.8. The KPI lookup runs first, so a missing KPI row sets an error that makes
     * getCuotaMensual return 0 without querying.
     */
    private double getFactorDeCumplimiento(String ejecutivo, String periodo) {
        nodoVentaKpi ventaKpi = getMetaVenta_Kpi(ejecutivo, periodo);
        double sumaCuotas = this.getCuotaMensual(ejecutivo, periodo);
        double cumplimientoVenta = this.getCumplimientoVenta(sumaCuotas, ventaKpi.getMeta());
        return this.promedio(cumplimientoVenta, ventaKpi.getKPI()) / 100;
    }

    private double promedio(double factor1, double factor2) {
        double resultado = (factor1 + factor2) / 2;
        return resultado;
    }

    /**
     * 0 after a run with no recorded error. Otherwise it is the code from the last setError call
     * or failed query.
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

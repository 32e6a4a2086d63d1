/*
 * Counts rows in many commission datasets and writes their rows, all through one JDBC connection
 * given to the constructor. Count getters store a period, run the matching procesar method, and
 * return the shared resultado field. Each procesar method reads TOTAL from the first row of a
 * ConsSelect query. Write methods turn a JSON object's string fields into typed arguments with
 * vInt, vDouble and vString, get a prepared statement from ConsInsert, ConsInsert2 or ConsUpdate,
 * and execute it. Failures go into restultCode, mensaje and descripcion instead of being thrown,
 * and callers read them through getResultCode, getMensaje and getDescripcion.
 */
package formula;

import db.viewTableObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import upload.Upload;

import utils.ConsGlobales;
import utils.ConsInsert;
import utils.ConsInsert2;
import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararInsert;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.TasaDeCambio;
import utils.validaciones;

/**
 * An instance keeps error state that nothing in it clears. After the first failure every later
 * count query on the same instance is skipped, while write methods keep running. Use a fresh
 * instance for an operation that must not see an earlier failure.
 */
public class Operaciones {

    /**
     * Supplied by the caller and used for every query and statement here. This class never closes
     * it, so the caller owns its lifetime.
     */
    private Connection conn;
    /**
     * Result set of the latest count query, held in a field so each procesar method overwrites it.
     * It is null after validarDatos reports a failed query.
     */
    private ResultSet rs_conf;

    /**
     * Error flag, where 0 means nothing has failed yet. Every call to setError passes 1, and
     * validarDatos copies the query's own nonzero code. No method here sets it back to 0, so once
     * set it stays set for the life of the instance.
     */
    private int restultCode = 0;
    /**
     * Short label and detail text of a failure. Later failures overwrite both, so after several
     * errors they describe the last one, not the first.
     */
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    /**
     * Count from the last query that read a row. It starts at 0 and keeps its old value when a
     * query is skipped or returns no rows. A getter can therefore return a count left over from an
     * earlier call.
     */
    private int resultado = 0;
    /**
     * Period text passed to the period-based ConsSelect builders. The matching getter sets it just
     * before processing. The Cons variants and the EJECUTIVO_B_VN and EJECUTIVO_B_RF queries do
     * not read it.
     */
    private String periodo;

    /**
     * Only stores the connection and creates a ConsSelect. No query runs until a getter or a write
     * method is called.
     */
    public Operaciones(Connection p_conn) {
        conn = p_conn;

        cons = new ConsSelect();
    }

    /**
     * The period-based getters share two steps: store the period, then run the procesar method and
     * return resultado. The order matters because procesarPA reads the field, not a parameter.
     */
    public int getValorPA(String p_periodo) {
        periodo = p_periodo;
        procesarPA();
        return resultado;
    }

    /**
     * Count from ConsSelect.construirCount for the period. If restultCode is already nonzero the
     * query is skipped and the earlier resultado comes back unchanged, so check getResultCode
     * before trusting the number.
     */
    public int getValor(String p_periodo) {
        periodo = p_periodo;
        procesar();
        return resultado;
    }

    /**
     * Count from construirCountCD. A 0 result can be a real count, the initial field value, or the
     * leftover of a skipped query, and only getResultCode tells them apart.
     */
    public int getValorCD(String p_periodo) {
        periodo = p_periodo;
        procesarCD();
        return resultado;
    }

    /**
     * Count from construirCountCE for the stored period. It returns the same field that every
     * other getter writes.
     */
    public int getValorCE(String p_periodo) {
        periodo = p_periodo;
        procesarCE();
        return resultado;
    }

    /**
     * Count from construirCountCoordinador. When a query reads a row, resultado holds that row's
     * TOTAL until the next query reads one.
     */
    public int getValorCoordinador(String p_periodo) {
        periodo = p_periodo;
        procesarCoordinador();
        return resultado;
    }

    /**
     * Count from construirCountRF for the given period.
     */
    public int getValorRF(String p_periodo) {
        periodo = p_periodo;
        procesarRF();
        return resultado;
    }

    /**
     * Count from construirCountPPVN for the given period.
     */
    public int getValorPPVN(String p_periodo) {
        periodo = p_periodo;
        procesarPPVN();
        return resultado;
    }

    /**
     * Takes no period because construirConsCountPPVN is built without one. The periodo field keeps
     * whatever an earlier getter stored.
     */
    public int getConsValorPPVN() {
        procesarConsPPVN();
        return resultado;
    }
    
    /**
     * Count from construirCountMESES for the given period.
     */
    public int getValorMESES(String p_periodo) {
        periodo = p_periodo;
        procesarMESES();
        return resultado;
    }
    
    /**
     * Period-free count from construirConsCountMESES. It leaves periodo untouched.
     */
    public int getConsValorMESES() {
        procesarConsMESES();
        return resultado;
    }
    
    /**
     * Count from construirCountCW for the given period.
     */
    public int getValorCW(String p_periodo) {
        periodo = p_periodo;
        procesarCW();
        return resultado;
    }
    
    /**
     * Period-free count from construirConsCountCW.
     */
    public int getConsValorCW() {
        procesarConsCW();
        return resultado;
    }

    /**
     * Count from construirCountRM for the given period.
     */
    public int getValorRM(String p_periodo) {
        periodo = p_periodo;
        procesarRM();
        return resultado;
    }

    /**
     * Count from construirCountPAGO_RENOVF for the given period.
     */
    public int getValorPAGO_RENOVF(String p_periodo) {
        periodo = p_periodo;
        procesarPAGO_RENOVF();
        return resultado;
    }

    /**
     * Period-free count from construirConsCountPAGO_RENOVF.
     */
    public int getConsValorPAGO_RENOVF() {
        procesarConsPAGO_RENOVF();
        return resultado;
    }
    
    /**
     * Count from construirCountPEND_ANT_F for the given period.
     */
    public int getValorPEND_ANT_F(String p_periodo) {
        periodo = p_periodo;
        procesarPEND_ANT_F();
        return resultado;
    }

    /**
     * Count from construirCountKAM for the given period.
     */
    public int getValorKAM(String p_periodo) {
        periodo = p_periodo;
        procesarKAM();
        return resultado;
    }

    /**
     * Count from construirCountSP for the given period.
     */
    public int getValorSP(String p_periodo) {
        periodo = p_periodo;
        procesarSP();
        return resultado;
    }

    /**
     * Count from construirCountASEGURADOS for the given period.
     */
    public int getValorASEGURADOS(String p_periodo) {
        periodo = p_periodo;
        procesarASEGURADOS();
        return resultado;
    }

    /**
     * Count from construirCountSEGUNDA_FAC for the given period.
     */
    public int getValorSEGUNDA_FAC(String p_periodo) {
        periodo = p_periodo;
        procesarSEGUNDA_FAC();
        return resultado;
    }

    /**
     * Period-free count from construirConsCountSEGUNDA_FAC.
     */
    public int getConsValorSEGUNDA_FAC() {
        procesarConsSEGUNDA_FAC();
        return resultado;
    }

    /**
     * Count from construirCountEJECUTIVO_B for the given period.
     */
    public int getValorEJECUTIVO_B(String p_periodo) {
        periodo = p_periodo;
        procesarEJECUTIVO_B();
        return resultado;
    }

    /**
     * Takes no period, and its query builder takes none either. A period stored by an earlier
     * getter has no effect here.
     */
    public int getValorEJECUTIVO_B_VN() {
        procesarEJECUTIVO_B_VN();
        return resultado;
    }

    /**
     * Period-free count from construirCountEJECUTIVO_B_RF.
     */
    public int getValorEJECUTIVO_B_RF() {
        procesarEJECUTIVO_B_RF();
        return resultado;
    }

    /**
     * Count from construirCountINDICADORES for the given period.
     */
    public int getValorINDICADORES(String p_periodo) {
        periodo = p_periodo;
        procesarINDICADORES();
        return resultado;
    }

    /**
     * Runs the count query for the stored period and stores the first row's TOTAL in resultado.
     * The steps are: skip if an error is already recorded, run the query through viewTableObj, let
     * validarDatos turn a query failure into error state, read TOTAL once, close, then flag an
     * empty result.
     */
    public void procesarINDICADORES() {
        // Estado records whether a row was read. It is 0 until the first row's TOTAL is stored and
        // 1 afterwards. Later rows are still iterated but ignored.
        int Estado = 0;
        // Skipping the query when an error is already recorded means a failing instance returns
        // its old resultado without touching the database.
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                // The outcome comes back as a ResultadoSelect carrying its own result code, which
                // validarDatos inspects next.
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountINDICADORES(periodo));

                // On a failed query validarDatos copies the error into this object and returns
                // null. rs_conf must therefore not be read unless restultCode is still 0.
                rs_conf = validarDatos(resultTable);
                // This second check guards the null rs_conf left by a failed query. Without it,
                // next() would throw a NullPointerException.
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        // Only the first row counts. Example: rows with TOTAL 7 and then 9 leave
                        // resultado at 7 and Estado at 1.
                        if (Estado == 0) {
                            // TOTAL is read as text, passed through validaciones.validarString and
                            // parsed. Text that parseInt rejects throws NumberFormatException,
                            // which leaves this method because only SQLException is caught below.
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                // Both closes sit after the if block, so they also run after a failed query. An
                // SQLException from next() jumps to the catch and skips them.
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                // A read failure is stored with code 1 and its text, then logged. Estado stays 0,
                // but validarDatosVacios below will not replace this message.
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            // No row was read, either because the query returned nothing or because it failed.
            // validarDatosVacios records the not-found text only when no error is stored, so a
            // query error keeps its own description.
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }
    
    /**
     * Same flow as procesarINDICADORES, with the query from construirCountPA for the stored
     * period.
     */
    public void procesarPA() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountPA(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            // The first TOTAL becomes resultado. Example: a single row with TOTAL
                            // "42" sets resultado to 42 and ends the read phase for this call.
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            // The not-found text is shared by every count method, so getDescripcion does not say
            // which dataset was empty.
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountCE.
     */
    public void procesarCE() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountCE(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Empty-result trace: restultCode 0, no rows, Estado 0. The error becomes code 1 with
            // the not-found text, and resultado keeps its previous value.
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountCD.
     */
    public void procesarCD() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountCD(periodo));

                rs_conf = validarDatos(resultTable);
                // A failed query leaves rs_conf null. This check keeps the loop from touching it.
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the generic construirCount query for the stored
     * period.
     */
    public void procesar() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCount(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            // resultado is written only here, so a call that reads no row leaves
                            // the previous count in place.
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountCoordinador.
     */
    public void procesarCoordinador() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountCoordinador(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountRM.
     */
    public void procesarRM() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountRM(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountPAGO_RENOVF.
     */
    public void procesarPAGO_RENOVF() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountPAGO_RENOVF(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }
    
    /**
     * Period-free variant. construirConsCountPAGO_RENOVF takes no argument, so periodo is not
     * read.
     */
    public void procesarConsPAGO_RENOVF() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirConsCountPAGO_RENOVF());

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }
    
    /**
     * Same flow as procesarINDICADORES, with the query from construirCountPEND_ANT_F.
     */
    public void procesarPEND_ANT_F() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountPEND_ANT_F(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }
    
    /**
     * Same flow as procesarINDICADORES, with the query from construirCountRF.
     */
    public void procesarRF() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountRF(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Adds a discount row built from the JSON (REFERENCIA as the reference), then sets state 3 on
     * the PPVN row named by ID. The update runs even if the insert failed, because insert errors
     * are caught inside insertValorDescuento. The return is "ok" either way.
     */
    public String setValorDescuento(String json) {
        insertValorDescuento(json);
        actualizaPPVN(json, 3);
        return "ok";
    }

    /**
     * Sets state 2 on the discount row named by ID, then state 3 on the PPVN row named by
     * REFERENCIA. REFERENCIA is parsed with Long.parseLong only after the first update, so "15.0"
     * throws NumberFormatException to the caller once that update has already run.
     */
    public String setCambioEstado(String json) {
        JSONObject jObject = new JSONObject(json);
        actualizaDescuento(json, 2);
        actualizaPPVN(Long.parseLong(jObject.getString("REFERENCIA")), 3);
        return "ok";
    }

    /**
     * Inserts a RENO_FI row from the grid's JSON. The JSONObject constructor throws for malformed
     * text, and getString throws JSONException for any missing key. Both happen before the try, so
     * those errors reach the caller instead of restultCode.
     */
    public String insertRENF(String json) {
        JSONObject jObject = new JSONObject(json);
        // VALOR_ANT, VALOR_ACT and DIFERENCIA go through vInt, so "10.5" is stored as 0.
        // MONTO_MENS, BASE_PAGO and COMISION_PEND keep decimals through vDouble, and TOTAL is
        // passed as text.
        ResultadoPrepararInsert ventas = ConsInsert.construirRENO_FI(
                vInt(jObject.getString("CODIGO_TP")), vString(jObject.getString("EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vInt(jObject.getString("COD_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUMERO_ENLACE")), vInt(jObject.getString("NUMERO_ORDEN")),
                vString(jObject.getString("ESTADO_PEDIDO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vInt(jObject.getString("PLAZO")),
                vInt(jObject.getString("VALOR_ANT")), vInt(jObject.getString("VALOR_ACT")),
                vInt(jObject.getString("DIFERENCIA")), vString(jObject.getString("COMENTARIO")),
                vString(jObject.getString("DOWNGRADE")), vDouble(jObject.getString("MONTO_MENS")),
                vDouble(jObject.getString("BASE_PAGO")), vString(jObject.getString("TOTAL")),
                vDouble(jObject.getString("COMISION_PEND")), vString(jObject.getString("MENSAJE")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                conn);

        // getRs returns the PreparedStatement that construirRENO_FI prepared on conn. This method
        // executes and closes it.
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            // Any exception from executing or closing is caught and stored as code 1. The method
            // still returns "OK", so success has to be judged from getResultCode.
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields and conversions as insertRENF, plus jqGrid_id as the row id passed just before
     * the connection. A non-numeric jqGrid_id becomes 0 through vInt, so the update targets id 0.
     */
    public String updateRENF(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert.construirUpRENO_FI(
                vInt(jObject.getString("CODIGO_TP")), vString(jObject.getString("EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vInt(jObject.getString("COD_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUMERO_ENLACE")), vInt(jObject.getString("NUMERO_ORDEN")),
                vString(jObject.getString("ESTADO_PEDIDO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vInt(jObject.getString("PLAZO")),
                vInt(jObject.getString("VALOR_ANT")), vInt(jObject.getString("VALOR_ACT")),
                vInt(jObject.getString("DIFERENCIA")), vString(jObject.getString("COMENTARIO")),
                vString(jObject.getString("DOWNGRADE")), vDouble(jObject.getString("MONTO_MENS")),
                vDouble(jObject.getString("BASE_PAGO")), vString(jObject.getString("TOTAL")),
                vDouble(jObject.getString("COMISION_PEND")), vString(jObject.getString("MENSAJE")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                vInt(jObject.getString("jqGrid_id")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * The id text goes through vInt, so "abc" or "" becomes 0 and the delete runs with id 0. A
     * null id throws NullPointerException inside vInt.
     */
    public String deleteRENF(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert.construirDelRENO_FI(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts a VENTAN row. Six amount and score fields are parsed in their own try blocks, so a
     * missing key or a bad number leaves them at 0 instead of aborting. Every other key is still
     * required by getString.
     */
    public String insertVENTAN(String json) {
        JSONObject jObject = new JSONObject(json);

        // a holds BASE_PAGO. b, c, d, g and f below hold COMISION, COMISION_A_PAGAR,
        // COMISION_PENDIENTE, ALCANCE_META and KPI, each 0 when parsing fails. Example: "12,5"
        // fails Double.parseDouble and gives 0.
        double a = 0;
        try {
            a = Double.parseDouble(jObject.getString("BASE_PAGO"));
        } catch (Exception ex) {

        }
        double b = 0;
        try {
            b = Double.parseDouble(jObject.getString("COMISION"));
        } catch (Exception ex) {

        }

        double c = 0;
        try {
            c = Double.parseDouble(jObject.getString("COMISION_A_PAGAR"));
        } catch (Exception ex) {

        }

        double d = 0;
        try {
            d = Double.parseDouble(jObject.getString("COMISION_PENDIENTE"));
        } catch (Exception ex) {

        }

        double g = 0;
        try {
            g = Double.parseDouble(jObject.getString("ALCANCE_META"));
        } catch (Exception ex) {

        }

        double f = 0;
        try {
            f = Double.parseDouble(jObject.getString("KPI"));
        } catch (Exception ex) {

        }

        // The parsed values are passed as a, b, c, d, g, f, so ALCANCE_META comes before KPI in
        // the builder's argument order. CODIGO_TP and COD_CLIENTE go through vString here, unlike
        // insertRENF, which converts them with vInt.
        ResultadoPrepararInsert ventas = ConsInsert.construirVENTAN(
                vInt(jObject.getString("ANIO")), vInt(jObject.getString("MES")),
                vInt(jObject.getString("DIA")), vString(jObject.getString("SISTEMA")),
                vString(jObject.getString("GERENTE_TB_CONFIRMADO")),
                vString(jObject.getString("COORDINADOR_TB_CONFIRMADO")),
                vString(jObject.getString("VENDEDOR_TB_CONFIRMADO")), vString(jObject.getString("CODIGO_TP")),
                vString(jObject.getString("COD_CLIENTE")), vString(jObject.getString("CLIENTE")),
                vString(jObject.getString("PRODUCTO_TB")), vString(jObject.getString("ANE_INS")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("COD_VENTA")),
                vString(jObject.getString("NOMBRE_VENTA")), vDouble(jObject.getString("SUM_OF_MONTO_VENTA_USD")),
                vInt(jObject.getString("MAX_OF_MESES_CONTRATO")), vString(jObject.getString("TRANSACCION")),
                vString(jObject.getString("SEGMENTO")), vInt(jObject.getString("PERIODO")),
                vInt(jObject.getString("ESTADO")), vString(jObject.getString("USUARIO")),
                vString(jObject.getString("COMENTARIO")), vString(jObject.getString("EXCEPCION")),
                vString(jObject.getString("RENOVACION")), a, b, c, d, g, f,
                conn);

        // The statement prepared by construirVENTAN is run once and closed. Any failure is stored
        // in restultCode rather than thrown.
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Mirror of insertVENTAN with jqGrid_id appended after f as the row id. The six optional
     * values follow the same parse-or-0 rule, so a field the grid omitted is written as 0.
     */
    public String updateVENTAN(String json) {
        JSONObject jObject = new JSONObject(json);
        double a = 0;
        try {
            a = Double.parseDouble(jObject.getString("BASE_PAGO"));
        } catch (Exception ex) {

        }
        double b = 0;
        try {
            b = Double.parseDouble(jObject.getString("COMISION"));
        } catch (Exception ex) {

        }

        double c = 0;
        try {
            c = Double.parseDouble(jObject.getString("COMISION_A_PAGAR"));
        } catch (Exception ex) {

        }

        double d = 0;
        try {
            d = Double.parseDouble(jObject.getString("COMISION_PENDIENTE"));
        } catch (Exception ex) {

        }

        double g = 0;
        try {
            g = Double.parseDouble(jObject.getString("ALCANCE_META"));
        } catch (Exception ex) {

        }

        double f = 0;
        try {
            f = Double.parseDouble(jObject.getString("KPI"));
        } catch (Exception ex) {

        }

        // The argument list matches insertVENTAN's call except for the trailing id. A field added
        // to one call belongs at the same position in the other.
        ResultadoPrepararInsert ventas = ConsInsert.construirUpVENTAN(
                vInt(jObject.getString("ANIO")), vInt(jObject.getString("MES")),
                vInt(jObject.getString("DIA")), vString(jObject.getString("SISTEMA")),
                vString(jObject.getString("GERENTE_TB_CONFIRMADO")),
                vString(jObject.getString("COORDINADOR_TB_CONFIRMADO")),
                vString(jObject.getString("VENDEDOR_TB_CONFIRMADO")), vString(jObject.getString("CODIGO_TP")),
                vString(jObject.getString("COD_CLIENTE")), vString(jObject.getString("CLIENTE")),
                vString(jObject.getString("PRODUCTO_TB")), vString(jObject.getString("ANE_INS")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("COD_VENTA")),
                vString(jObject.getString("NOMBRE_VENTA")), vDouble(jObject.getString("SUM_OF_MONTO_VENTA_USD")),
                vInt(jObject.getString("MAX_OF_MESES_CONTRATO")), vString(jObject.getString("TRANSACCION")),
                vString(jObject.getString("SEGMENTO")), vInt(jObject.getString("PERIODO")),
                vInt(jObject.getString("ESTADO")), vString(jObject.getString("USUARIO")),
                vString(jObject.getString("COMENTARIO")), vString(jObject.getString("EXCEPCION")),
                vString(jObject.getString("RENOVACION")), a, b, c, d, g, f, vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a KAM row: code and executive as text, PORCENTAJE and COMISION as doubles, ESTADO and
     * PERIODO as ints. Example: PORCENTAJE "" becomes 0.0 and ESTADO "x" becomes 0.
     */
    public String insertKAM(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirKAM(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("EJECUTIVO")),
                vDouble(jObject.getString("PORCENTAJE")), vDouble(jObject.getString("COMISION")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                conn);

        // Execution failures are caught and recorded. JSON key errors above are not, because they
        // happen before this try.
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertKAM, with jqGrid_id turned into the row id by vInt.
     */
    public String updateKAM(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpKAM(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("EJECUTIVO")),
                vDouble(jObject.getString("PORCENTAJE")), vDouble(jObject.getString("COMISION")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                vInt(jObject.getString("jqGrid_id")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the KAM row whose id vInt reads from ID. Unparsable text targets id 0.
     */
    public String deleteKAM(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelKAM(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a configuration entry. VALOR stays text whatever it holds, while CATEGORIA and ESTADO
     * go through vInt. An empty VALOR is stored as "N/A" by vString.
     */
    public String insertCONFIGURACION(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirCONFIGURACION(
                vString(jObject.getString("CODIGO")), vInt(jObject.getString("CATEGORIA")),
                vString(jObject.getString("VALOR")), vString(jObject.getString("DESCRIPCION")),
                vInt(jObject.getString("ESTADO")), vString(jObject.getString("USUARIO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertCONFIGURACION, plus jqGrid_id as the row id.
     */
    public String updateCONFIGURACION(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpCONFIGURACION(
                vString(jObject.getString("CODIGO")), vInt(jObject.getString("CATEGORIA")),
                vString(jObject.getString("VALOR")), vString(jObject.getString("DESCRIPCION")),
                vInt(jObject.getString("ESTADO")), vString(jObject.getString("USUARIO")),
                vInt(jObject.getString("jqGrid_id")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes a configuration entry by the integer in ID, or by 0 when it does not parse.
     */
    public String deleteCONFIGURACION(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelCONFIGURACION(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes a VENTAN row through ConsInsert.construirDelVENTAN. The id text is converted by
     * vInt.
     */
    public String deleteVENTAN(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert.construirDelVENTAN(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a coordinator row with eight amounts, META through TOTAL_PAGAR, each passed through
     * vDouble. Nothing here recomputes TOTAL_PAGAR from the bonus fields, so their consistency is
     * up to the caller.
     */
    public String insertCOORDINADOR(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirCOORDINADOR(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("COORDINADOR")),
                vString(jObject.getString("GERENTE")), vDouble(jObject.getString("META")),
                vDouble(jObject.getString("TOTAL_VENTAS")), vDouble(jObject.getString("BONO_AUT")),
                vDouble(jObject.getString("KPI")), vDouble(jObject.getString("CUMPLIMIENTO")),
                vDouble(jObject.getString("TOTAL_BONO")), vDouble(jObject.getString("BONO_PAGAR_KPI")),
                vDouble(jObject.getString("TOTAL_PAGAR")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertCOORDINADOR, with jqGrid_id as the row id placed after PERIODO.
     */
    public String updateCOORDINADOR(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpCOORDINADOR(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("COORDINADOR")),
                vString(jObject.getString("GERENTE")), vDouble(jObject.getString("META")),
                vDouble(jObject.getString("TOTAL_VENTAS")), vDouble(jObject.getString("BONO_AUT")),
                vDouble(jObject.getString("KPI")), vDouble(jObject.getString("CUMPLIMIENTO")),
                vDouble(jObject.getString("TOTAL_BONO")), vDouble(jObject.getString("BONO_PAGAR_KPI")),
                vDouble(jObject.getString("TOTAL_PAGAR")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                vInt(jObject.getString("jqGrid_id")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the coordinator row whose id vInt reads from ID.
     */
    public String deleteCOORDINADOR(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelCOORDINADOR(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * CODIGO_TP goes through vInt here, so a code containing letters becomes 0. REFERENCIA is read
     * as a double, and the builder receives PERIODO, REFERENCIA, ESTADO in that order.
     */
    public String insertASEGURADOS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirASEGURADOS(
                vInt(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vDouble(jObject.getString("MONTO")), vString(jObject.getString("MOTIVO")),
                vInt(jObject.getString("PERIODO")), vDouble(jObject.getString("REFERENCIA")),
                vInt(jObject.getString("ESTADO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields and order as insertASEGURADOS, with jqGrid_id after ESTADO as the row id.
     */
    public String updateASEGURADOS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpASEGURADOS(
                vInt(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vDouble(jObject.getString("MONTO")), vString(jObject.getString("MOTIVO")),
                vInt(jObject.getString("PERIODO")), vDouble(jObject.getString("REFERENCIA")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the asegurado row whose id vInt reads from ID.
     */
    public String deleteASEGURADOS(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelASEGURADOS(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts a full MESES row from the grid. Every key must be present. COMISION_A_PAGAR fills
     * the amount slot that insertMESES2 fills from COMISION_PENDIENTE.
     */
    public String insertMESES(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirMESES(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), vString(jObject.getString("ORDEN_TRABAJO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), vString(jObject.getString("COM_COMISIONES")),
                vString(jObject.getString("EXCEPCION")), vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION")), vDouble(jObject.getString("COMISION_PAGADA")),
                vDouble(jObject.getString("COMISION_A_PAGAR")), vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")), vString(jObject.getString("ESTADO_LIN_SERV")),
                vString(jObject.getString("PAGO_MENSUALIDAD")), vString(jObject.getString("NUM_FACTURA")),
                vInt(jObject.getString("PERIODO")), vDouble(jObject.getString("REFERENCIA")), vInt(jObject.getString("ESTADO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts a clawback row through construirClawback2, built from a pending-payment JSON rather
     * than a grid row. ESTADO_LIN_SERV is the only optional key. COMISION_PENDIENTE and ID are
     * read from the same object.
     */
    public String insertClawback2(String json) {
        JSONObject jObject = new JSONObject(json);
        // Stays a single space when ESTADO_LIN_SERV is missing. The value is passed without
        // vString, so an empty string stays empty rather than becoming "N/A".
        String estdoIns = " ";
        try {
            estdoIns = jObject.getString("ESTADO_LIN_SERV");
        } catch (Exception ex) {

        }

        // Where insertMESES2 passes CODIGO_CLIENTE, NUM_ENLACE, ORDEN_TRABAJO, CODIGO_PLAN and
        // NOMBRE_PLAN, this call passes the literal "." instead, and ID goes in the reference
        // slot. COMISION_PENDIENTE is parsed with Double.parseDouble, not vDouble, so "" or "abc"
        // throws NumberFormatException to the caller. Dividing by 1 leaves the value unchanged.
        ResultadoPrepararInsert ventas = ConsInsert2.construirClawback2(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString("."),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString("."), vString("."),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vString("."),
                vString("."), vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), vString(jObject.getString("COM_COMISIONES")),
                vString(jObject.getString("EXCEPCION")), vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION")), 
                vDouble(jObject.getString("COMISION_PAGADA")),
                Double.parseDouble(jObject.getString("COMISION_PENDIENTE")) / 1,
                 vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")), 
                estdoIns,
                vString(jObject.getString("PAGO_MENSUALIDAD")), vString(jObject.getString("NUM_FACTURA")),
                vInt(jObject.getString("PERIODO")),vDouble(jObject.getString("ID")), vInt(jObject.getString("ESTADO")), 
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts a MESES row from a pending-payment JSON. setValorAsegurado and setValorMeses call it
     * before updating the PPVN amount. ESTADO_LIN_SERV is optional, and every other key is
     * required.
     */
    public String insertMESES2(String json) {
        JSONObject jObject = new JSONObject(json);
        // Default used when ESTADO_LIN_SERV is absent. A present but empty value is passed as ""
        // because this field skips vString.
        String estdoIns = " ";
        try {
            estdoIns = jObject.getString("ESTADO_LIN_SERV");
        } catch (Exception ex) {

        }
       
        // COMISION_PENDIENTE is parsed strictly, so a bad value throws here before any statement
        // exists. REFERENCIA goes through vDouble and ends up 0 when it does not parse.
        ResultadoPrepararInsert ventas = ConsInsert2.construirMESES2(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), vString(jObject.getString("ORDEN_TRABAJO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), vString(jObject.getString("COM_COMISIONES")),
                vString(jObject.getString("EXCEPCION")), vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION")), 
                vDouble(jObject.getString("COMISION_PAGADA")),
                Double.parseDouble(jObject.getString("COMISION_PENDIENTE")) / 1,
                 vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")), 
                estdoIns,
                vString(jObject.getString("PAGO_MENSUALIDAD")), vString(jObject.getString("NUM_FACTURA")),
                vInt(jObject.getString("PERIODO")),vDouble(jObject.getString("REFERENCIA")), vInt(jObject.getString("ESTADO")), conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Unlike insertMESES2, ESTADO_LIN_SERV is required here and goes through vString.
     * COMISION_A_PAGAR takes the amount slot, and jqGrid_id names the row.
     */
    public String updateMESES(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpMESES(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), vString(jObject.getString("ORDEN_TRABAJO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), vString(jObject.getString("COM_COMISIONES")),
                vString(jObject.getString("EXCEPCION")), vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION")), vDouble(jObject.getString("COMISION_PAGADA")),
                vDouble(jObject.getString("COMISION_A_PAGAR")), vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")), 
                vString(jObject.getString("ESTADO_LIN_SERV")),                
                vString(jObject.getString("PAGO_MENSUALIDAD")), vString(jObject.getString("NUM_FACTURA")),
                vInt(jObject.getString("PERIODO")), vDouble(jObject.getString("REFERENCIA")), vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the MESES row whose id vInt reads from ID.
     */
    public String deleteMESES(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelMESES(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a grouping with just NOMBRE and DESCRIPCION. Empty text becomes "N/A".
     */
    public String insertAGRUPACION(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirAGRUPACION(
                vString(jObject.getString("NOMBRE")), vString(jObject.getString("DESCRIPCION")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Renames or re-describes the grouping whose id is jqGrid_id.
     */
    public String updateAGRUPACION(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpAGRUPACION(
                vString(jObject.getString("NOMBRE")), vString(jObject.getString("DESCRIPCION")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the grouping whose id vInt reads from ID.
     */
    public String deleteAGRUPACION(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelAGRUPACION(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a discount row: MONTO as a double, MOTIVO as text, REFERENCIA as a double, then ESTADO
     * before PERIODO. This order differs from insertASEGURADOS, whose builder takes PERIODO,
     * REFERENCIA, ESTADO.
     */
    public String insertCARGA_DESCUENTOS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirCARGA_DESCUENTOS(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vDouble(jObject.getString("MONTO")), vString(jObject.getString("MOTIVO")),
                vDouble(jObject.getString("REFERENCIA")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields and order as insertCARGA_DESCUENTOS, followed by jqGrid_id as the row id.
     */
    public String updateCARGA_DESCUENTOS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpCARGA_DESCUENTOS(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vDouble(jObject.getString("MONTO")), vString(jObject.getString("MOTIVO")),
                vDouble(jObject.getString("REFERENCIA")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the discount row whose id vInt reads from ID.
     */
    public String deleteCARGA_DESCUENTOS(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelCARGA_DESCUENTOS(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts a clawback row from a full grid row. CLAWBACK fills the slot after COMISION, and
     * every key, including ESTADO_LIN_SERV, is required, unlike in insertClawback2.
     */
    public String insertCLAWBACK(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirCLAWBACK(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), vString(jObject.getString("ORDEN_TRABAJO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), vString(jObject.getString("COM_COMISIONES")),
                vString(jObject.getString("EXCEPCION")), vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION")), vDouble(jObject.getString("CLAWBACK")),
                vDouble(jObject.getString("COMISION_PENDIENTE")), vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")), vString(jObject.getString("ESTADO_LIN_SERV")),
                vString(jObject.getString("PAGO_MENSUALIDAD")), vString(jObject.getString("NUM_FACTURA")),
                vInt(jObject.getString("PERIODO")), vDouble(jObject.getString("REFERENCIA")), vInt(jObject.getString("ESTADO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertCLAWBACK, with jqGrid_id as the row id after ESTADO.
     */
    public String updateCLAWBACK(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpCLAWBACK(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), vString(jObject.getString("ORDEN_TRABAJO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), vString(jObject.getString("COM_COMISIONES")),
                vString(jObject.getString("EXCEPCION")), vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION")), vDouble(jObject.getString("CLAWBACK")),
                vDouble(jObject.getString("COMISION_PENDIENTE")), vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")), vString(jObject.getString("ESTADO_LIN_SERV")),
                vString(jObject.getString("PAGO_MENSUALIDAD")), vString(jObject.getString("NUM_FACTURA")),
                vInt(jObject.getString("PERIODO")), vDouble(jObject.getString("REFERENCIA")), vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the clawback row whose id vInt reads from ID.
     */
    public String deleteCLAWBACK(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelCLAWBACK(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds an EJECUTIVO_B entry with code, name and an integer ESTADO. ESTADO "activo" would be
     * stored as 0.
     */
    public String insertEJECUTIVO_B(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirEJECUTIVO_B(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE")),
                vInt(jObject.getString("ESTADO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the EJECUTIVO_B entry whose id is jqGrid_id.
     */
    public String updateEJECUTIVO_B(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpEJECUTIVO_B(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the EJECUTIVO_B entry whose id vInt reads from ID.
     */
    public String deleteEJECUTIVO_B(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelEJECUTIVO_B(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts an EJECUTIVO_B_VN row. No ORDEN_TRABAJO key is read, and the tail passes PERIODO,
     * ESTADO, REFERENCIA in that order, unlike the MESES builders, which pass PERIODO, REFERENCIA,
     * ESTADO.
     */
    public String insertEJECUTIVO_B_VN(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirEJECUTIVO_B_VN(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), 
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), 
                vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),                
                vDouble(jObject.getString("MONTO_MENSUAL")), 
                vString(jObject.getString("COM_COMISIONES")), vString(jObject.getString("EXCEPCION")),
                vDouble(jObject.getString("BASE_PAGO")), vDouble(jObject.getString("COMISION")), vDouble(jObject.getString("COMISION_PAGADA")),
                vDouble(jObject.getString("COMISION_PENDIENTE")), vInt(jObject.getString("PERIODO")), vInt(jObject.getString("ESTADO")), vDouble(jObject.getString("REFERENCIA")),                
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields and order as insertEJECUTIVO_B_VN, plus jqGrid_id as the row id.
     */
    public String updateEJECUTIVO_B_VN(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpEJECUTIVO_B_VN(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")),                 vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), 
                vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),                
                vDouble(jObject.getString("MONTO_MENSUAL")), 
                vString(jObject.getString("COM_COMISIONES")), vString(jObject.getString("EXCEPCION")),
                vDouble(jObject.getString("BASE_PAGO")), vDouble(jObject.getString("COMISION")), vDouble(jObject.getString("COMISION_PAGADA")),
                vDouble(jObject.getString("COMISION_PENDIENTE")), vInt(jObject.getString("PERIODO")), vInt(jObject.getString("ESTADO")), vDouble(jObject.getString("REFERENCIA")),                  
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the EJECUTIVO_B_VN row whose id vInt reads from ID.
     */
    public String deleteEJECUTIVO_B_VN(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelEJECUTIVO_B_VN(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts an EJECUTIVO_B_RF row. ORDEN is an int through vInt, while VALOR_ANT, VALOR_ACT and
     * DIFERENCIA are doubles. Example: ORDEN "A12" becomes 0 and VALOR_ANT "10.5" stays 10.5.
     */
    public String insertEJECUTIVO_B_RF(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirEJECUTIVO_B_RF(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), 
                vInt(jObject.getString("ORDEN")), 
                vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")),  vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("VALOR_ANT")), vDouble(jObject.getString("VALOR_ACT")), 
                vDouble(jObject.getString("DIFERENCIA")),
                vString(jObject.getString("COMENTARIO")), 
                vDouble(jObject.getString("MONTO_MENS")),
                vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION_PENDIENTE")), 
                vInt(jObject.getString("PERIODO")), 
                vInt(jObject.getString("ESTADO")),                 
                vDouble(jObject.getString("REFERENCIA")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertEJECUTIVO_B_RF, with jqGrid_id after REFERENCIA as the row id.
     */
    public String updateEJECUTIVO_B_RF(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpEJECUTIVO_B_RF(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), 
                vInt(jObject.getString("ORDEN")), 
                vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")),  vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("VALOR_ANT")), vDouble(jObject.getString("VALOR_ACT")), 
                vDouble(jObject.getString("DIFERENCIA")),
                vString(jObject.getString("COMENTARIO")), 
                vDouble(jObject.getString("MONTO_MENS")),
                vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION_PENDIENTE")), 
                vInt(jObject.getString("PERIODO")), 
                vInt(jObject.getString("ESTADO")),                 
                vDouble(jObject.getString("REFERENCIA")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the EJECUTIVO_B_RF row whose id vInt reads from ID.
     */
    public String deleteEJECUTIVO_B_RF(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelEJECUTIVO_B_RF(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts a new-sales payment row. COMISION_PENDIENTE fills the amount slot after
     * COMISION_PAGADA, and all keys are required.
     */
    public String insertPAGO_VENTAS_NUEVAS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirPAGO_VENTAS_NUEVAS(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), vString(jObject.getString("ORDEN_TRABAJO")), 
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), 
                vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")),vInt(jObject.getString("PLAZO_CONTRATO")),                
                vDouble(jObject.getString("MONTO_MENSUAL")), 
                vString(jObject.getString("COM_COMISIONES")), vString(jObject.getString("EXCEPCION")),
                vDouble(jObject.getString("BASE_PAGO")), vDouble(jObject.getString("COMISION")), vDouble(jObject.getString("COMISION_PAGADA")),
                vDouble(jObject.getString("COMISION_PENDIENTE")),
                vString(jObject.getString("ESTADO_INSTALACION")), vString(jObject.getString("ESTADO_ORDEN")), 
                vString(jObject.getString("ESTADO_LIN_SERV")),                
                vString(jObject.getString("PAGO_MENSUALIDAD")), vString(jObject.getString("NUM_FACTURA")),
                vInt(jObject.getString("PERIODO")), 
                vDouble(jObject.getString("REFERENCIA")), vInt(jObject.getString("ESTADO")),                
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertPAGO_VENTAS_NUEVAS, with jqGrid_id as the row id after ESTADO.
     */
    public String updatePAGO_VENTAS_NUEVAS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPAGO_VENTAS_NUEVAS(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), vString(jObject.getString("ORDEN_TRABAJO")), 
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), 
                vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")),vInt(jObject.getString("PLAZO_CONTRATO")),                
                vDouble(jObject.getString("MONTO_MENSUAL")), 
                vString(jObject.getString("COM_COMISIONES")), vString(jObject.getString("EXCEPCION")),
                vDouble(jObject.getString("BASE_PAGO")), vDouble(jObject.getString("COMISION")), vDouble(jObject.getString("COMISION_PAGADA")),
                vDouble(jObject.getString("COMISION_PENDIENTE")),
                vString(jObject.getString("ESTADO_INSTALACION")), vString(jObject.getString("ESTADO_ORDEN")), 
                vString(jObject.getString("ESTADO_LIN_SERV")),                
                vString(jObject.getString("PAGO_MENSUALIDAD")), vString(jObject.getString("NUM_FACTURA")),
                vInt(jObject.getString("PERIODO")), 
                vDouble(jObject.getString("REFERENCIA")), 
                vInt(jObject.getString("ESTADO")), 
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the new-sales payment row whose id vInt reads from ID.
     */
    public String deletePAGO_VENTAS_NUEVAS(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelPAGO_VENTAS_NUEVAS(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts a RENOVACION_M row after converting four amounts with an exchange rate for the row's
     * period. If the period has no stored rate, the rate falls back to the TASADEFAULT setting.
     * Each conversion failure leaves only that amount at 0.
     */
    public String insertRENOVACION_M(String json) {
        JSONObject jObject = new JSONObject(json);

        // PERIODO is expected as year then month, for example "202403". Text shorter than four
        // characters throws StringIndexOutOfBoundsException here, outside any try.
        String an = jObject.getString("PERIODO").substring(0, 4);
        String m = jObject.getString("PERIODO").substring(4);
        // The rate lookup key puts month before year: "202403" gives an "2024", m "03" and format
        // "032024".
        String format = m + an;
        Configuracion conf = new Configuracion(conn);
        TasaDeCambio ts = new TasaDeCambio(conn);
        double tasa = ts.getValor(format);
        // A rate of 0 counts as missing. A missing setting or text that does not parse leaves tasa
        // at 0, because the catch below swallows the failure.
        if (tasa == 0) {
            try {
                tasa = Double.parseDouble(conf.getValor("TASADEFAULT").trim());
            } catch (Exception ex) {
            }
        }

        // UPGRADE, MONTO_RENOVACION, COMISION_COMERCIAL and COMISION_SOPORTE are read inside their
        // own try blocks, so a missing key or a failed conversion leaves that value at 0 without
        // stopping the insert.
        double upgrade = 0;
        double montoR = 0;
        double comisionc = 0;
        double comisions = 0;
        try {
            upgrade = ts.covertoToUS(tasa, vDouble(jObject.getString("UPGRADE")));
        } catch (Exception ex) {

        }
        try {
            montoR = ts.covertoToUS(tasa, vDouble(jObject.getString("MONTO_RENOVACION")));
        } catch (Exception ex) {

        }
        try {
            comisionc = ts.covertoToUS(tasa, vDouble(jObject.getString("COMISION_COMERCIAL")));
        } catch (Exception ex) {

        }
        try {
            comisions = ts.covertoToUS(tasa, vDouble(jObject.getString("COMISION_SOPORTE")));
        } catch (Exception ex) {

        }
        // CUOTA_MENSUAL goes through vDouble only and is passed without the rate conversion
        // applied to the four amounts above. PERIODO is passed again, now as the integer vInt
        // gives, for example 202403.
        ResultadoPrepararInsert ventas = ConsInsert2.construirRENOVACION_M(
                vInt(jObject.getString("MES")), vInt(jObject.getString("DIA")),
                vString(jObject.getString("FECHA_SUB_ANTERIOR")), vInt(jObject.getString("MESES_PEND")),
                vString(jObject.getString("TIPO_FACT_SUBSIDIO")),
                vString(jObject.getString("TIPO_SUBSIDIO")), vString(jObject.getString("ID_TIPO_FACT_SUB")),
                vString(jObject.getString("ANULADA")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("AGENCIA")),
                vString(jObject.getString("NOMBRE_AGENCIA")), vString(jObject.getString("TIPO_CLIENTE")),
                vString(jObject.getString("NIT")), vString(jObject.getString("NUMERO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("PROMOCION")),
                vInt(jObject.getString("MESES_PROMOCION")), vString(jObject.getString("COD_PLAN_VOZ")),
                vString(jObject.getString("PLAN_VOZ")), vDouble(jObject.getString("CUOTA_MENSUAL")),
                vString(jObject.getString("COD_EJECUTIVO_SOPORTE")), vString(jObject.getString("NOM_EJECUTIVO_SOPORTE")),
                vString(jObject.getString("COD_EJECUTIVO_COMERCIAL")), vString(jObject.getString("EJE_COM_CONFIRMADO")),
                vString(jObject.getString("SEGMENTO")), upgrade, montoR,
                vString(jObject.getString("ESTATUS_CONTRATO")), comisionc, comisions,
                vInt(jObject.getString("PERIODO")), vInt(jObject.getString("ESTADO")), vString(jObject.getString("MENSAJE")),
                vString(jObject.getString("FECHA")), vString(jObject.getString("CO_SOPORTE")),
                conn);

        // The insert runs even when every converted amount ended up 0. Only execution errors are
        // recorded.
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same rate lookup, conversions and fields as insertRENOVACION_M, plus jqGrid_id as the row
     * id.
     */
    public String updateRENOVACION_M(String json) {
        JSONObject jObject = new JSONObject(json);

        // A short PERIODO throws here, as in the insert. The lookup key again becomes month plus
        // year.
        String an = jObject.getString("PERIODO").substring(0, 4);
        String m = jObject.getString("PERIODO").substring(4);
        String format = m + an;
        Configuracion conf = new Configuracion(conn);
        TasaDeCambio ts = new TasaDeCambio(conn);
        double tasa = ts.getValor(format);
        // Falls back to TASADEFAULT when the period rate is 0. A failure there leaves tasa at 0.
        if (tasa == 0) {
            try {
                tasa = Double.parseDouble(conf.getValor("TASADEFAULT").trim());
            } catch (Exception ex) {
            }
        }

        double upgrade = 0;
        double montoR = 0;
        double comisionc = 0;
        double comisions = 0;
        try {
            upgrade = ts.covertoToUS(tasa, vDouble(jObject.getString("UPGRADE")));
        } catch (Exception ex) {

        }
        try {
            montoR = ts.covertoToUS(tasa, vDouble(jObject.getString("MONTO_RENOVACION")));
        } catch (Exception ex) {

        }
        try {
            comisionc = ts.covertoToUS(tasa, vDouble(jObject.getString("COMISION_COMERCIAL")));
        } catch (Exception ex) {

        }
        try {
            comisions = ts.covertoToUS(tasa, vDouble(jObject.getString("COMISION_SOPORTE")));
        } catch (Exception ex) {

        }
        // The converted values upgrade, montoR, comisionc and comisions replace the raw JSON
        // amounts. jqGrid_id follows CO_SOPORTE.
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpRENOVACION_M(
                vInt(jObject.getString("MES")), vInt(jObject.getString("DIA")),
                vString(jObject.getString("FECHA_SUB_ANTERIOR")), vInt(jObject.getString("MESES_PEND")),
                vString(jObject.getString("TIPO_FACT_SUBSIDIO")),
                vString(jObject.getString("TIPO_SUBSIDIO")), vString(jObject.getString("ID_TIPO_FACT_SUB")),
                vString(jObject.getString("ANULADA")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("AGENCIA")),
                vString(jObject.getString("NOMBRE_AGENCIA")), vString(jObject.getString("TIPO_CLIENTE")),
                vString(jObject.getString("NIT")), vString(jObject.getString("NUMERO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("PROMOCION")),
                vInt(jObject.getString("MESES_PROMOCION")), vString(jObject.getString("COD_PLAN_VOZ")),
                vString(jObject.getString("PLAN_VOZ")), vDouble(jObject.getString("CUOTA_MENSUAL")),
                vString(jObject.getString("COD_EJECUTIVO_SOPORTE")), vString(jObject.getString("NOM_EJECUTIVO_SOPORTE")),
                vString(jObject.getString("COD_EJECUTIVO_COMERCIAL")), vString(jObject.getString("EJE_COM_CONFIRMADO")),
                vString(jObject.getString("SEGMENTO")), upgrade, montoR,
                vString(jObject.getString("ESTATUS_CONTRATO")), comisionc, comisions,
                vInt(jObject.getString("PERIODO")), vInt(jObject.getString("ESTADO")), vString(jObject.getString("MENSAJE")),
                vString(jObject.getString("FECHA")), vString(jObject.getString("CO_SOPORTE")),
                vInt(jObject.getString("jqGrid_id")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the RENOVACION_M row whose id vInt reads from ID.
     */
    public String deleteRENOVACION_M(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelRENOVACION_M(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts a second-invoice row with the same field set as insertMESES, with COMISION_A_PAGAR
     * in the amount slot. All keys are required.
     */
    public String insertSEGUNDA_FAC(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirSEGUNDA_FAC(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), 
                vString(jObject.getString("ORDEN_TRABAJO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), vString(jObject.getString("COM_COMISIONES")),
                vString(jObject.getString("EXCEPCION")), vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION")), 
                vDouble(jObject.getString("COMISION_PAGADA")),
                vDouble(jObject.getString("COMISION_A_PAGAR")), 
                vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")), 
                vString(jObject.getString("ESTADO_LIN_SERV")),
                vString(jObject.getString("PAGO_MENSUALIDAD")), 
                vString(jObject.getString("NUM_FACTURA")),
                vInt(jObject.getString("PERIODO")), vDouble(jObject.getString("REFERENCIA")),
                vInt(jObject.getString("ESTADO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertSEGUNDA_FAC, with jqGrid_id after ESTADO as the row id.
     */
    public String updateSEGUNDA_FAC(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpSEGUNDA_FAC(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")),                 vString(jObject.getString("ORDEN_TRABAJO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), vString(jObject.getString("COM_COMISIONES")),
                vString(jObject.getString("EXCEPCION")), vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION")), 
                vDouble(jObject.getString("COMISION_PAGADA")),
                vDouble(jObject.getString("COMISION_A_PAGAR")), 
                vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")), 
                vString(jObject.getString("ESTADO_LIN_SERV")),
                vString(jObject.getString("PAGO_MENSUALIDAD")), 
                vString(jObject.getString("NUM_FACTURA")),
                vInt(jObject.getString("PERIODO")), vDouble(jObject.getString("REFERENCIA")),
                vInt(jObject.getString("ESTADO")),                vInt(jObject.getString("jqGrid_id")),

                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the second-invoice row whose id vInt reads from ID.
     */
    public String deleteSEGUNDA_FAC(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelSEGUNDA_FAC(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a user with USERNAME and an integer ESTADO. An empty USERNAME is stored as "N/A" by
     * vString.
     */
    public String insertUSUARIOS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUSUARIOS(
                vString(jObject.getString("USERNAME")), vInt(jObject.getString("ESTADO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the user whose id is jqGrid_id.
     */
    public String updateUSUARIOS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpUSUARIOS(
                vString(jObject.getString("USERNAME")), vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the user whose id vInt reads from ID.
     */
    public String deleteUSUARIOS(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelUSUARIOS(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a function entry holding only NOMBRE.
     */
    public String insertFUNCIONES(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirFUNCIONES(
                vString(jObject.getString("NOMBRE")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Renames the function entry whose id is jqGrid_id.
     */
    public String updateFUNCIONES(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpFUNCIONES(
                vString(jObject.getString("NOMBRE")), vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Links a function to a user through two integer ids. A blank IDFUNCION or IDUSUARIO becomes 0
     * rather than failing.
     */
    public String insertPERMISOS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirPERMISOS(
                vInt(jObject.getString("IDFUNCION")),vInt(jObject.getString("IDUSUARIO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Changes the function and user ids of the permission row named by jqGrid_id.
     */
    public String updatePERMISOS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPERMISOS(
                vInt(jObject.getString("IDFUNCION")),vInt(jObject.getString("IDUSUARIO")), vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the permission row whose id vInt reads from ID.
     */
    public String deletePERMISOS(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelPERMISOS(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts a renewal payment row. VALOR_ANT_USD and VALOR_ACT_USD are passed as given, with no
     * rate conversion, unlike insertRENOVACION_M. ESTADO comes before PERIODO in the argument
     * list.
     */
    public String insertPAGO_RENOVF(String json) {

        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirPAGO_RENOVF(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")),
                vString(jObject.getString("NUM_ORDEN")),
                vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")),
                vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("VALOR_ANT_USD")),
                vDouble(jObject.getString("VALOR_ACT_USD")),
                vDouble(jObject.getString("DIFERENCIA")),
                vString(jObject.getString("COMENTARIO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), 
                vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION_PENDIENTE")),
                vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")),
                vString(jObject.getString("ESTADO_LIN_SERV")),
                vInt(jObject.getString("ESTADO")),                  
                vInt(jObject.getString("PERIODO")),
                vDouble(jObject.getString("REFERENCIA")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields and order as insertPAGO_RENOVF, plus jqGrid_id after REFERENCIA.
     */
    public String updatePAGO_RENOVF(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPAGO_RENOVF(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")),
                vString(jObject.getString("NUM_ORDEN")),
                vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")),
                vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("VALOR_ANT_USD")),
                vDouble(jObject.getString("VALOR_ACT_USD")),
                vDouble(jObject.getString("DIFERENCIA")),
                vString(jObject.getString("COMENTARIO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), 
                vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION_PENDIENTE")),
                vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")),
                vString(jObject.getString("ESTADO_LIN_SERV")),
                vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("PERIODO")),
                vDouble(jObject.getString("REFERENCIA")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the renewal payment row whose id vInt reads from ID.
     */
    public String deletePAGO_RENOVF(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelPAGO_RENOVF(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts a PEND_ANT_F row with the same field set and order as insertPAGO_RENOVF, through its
     * own builder.
     */
    public String insertPEND_ANT_F(String json) {

        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirPEND_ANT_F(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")),
                vString(jObject.getString("NUM_ORDEN")),
                vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")),
                vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("VALOR_ANT_USD")),
                vDouble(jObject.getString("VALOR_ACT_USD")),
                vDouble(jObject.getString("DIFERENCIA")),
                vString(jObject.getString("COMENTARIO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), 
                vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION_PENDIENTE")),
                vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")),
                vString(jObject.getString("ESTADO_LIN_SERV")),
                vInt(jObject.getString("ESTADO")),                  
                vInt(jObject.getString("PERIODO")),
                vDouble(jObject.getString("REFERENCIA")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertPEND_ANT_F, plus jqGrid_id as the row id.
     */
    public String updatePEND_ANT_F(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPEND_ANT_F(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")),
                vString(jObject.getString("NUM_ORDEN")),
                vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")),
                vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("VALOR_ANT_USD")),
                vDouble(jObject.getString("VALOR_ACT_USD")),
                vDouble(jObject.getString("DIFERENCIA")),
                vString(jObject.getString("COMENTARIO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), 
                vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION_PENDIENTE")),
                vString(jObject.getString("ESTADO_INSTALACION")),
                vString(jObject.getString("ESTADO_ORDEN")),
                vString(jObject.getString("ESTADO_LIN_SERV")),
                vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("PERIODO")),
                vDouble(jObject.getString("REFERENCIA")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the PEND_ANT_F row whose id vInt reads from ID.
     */
    public String deletePEND_ANT_F(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelPEND_ANT_F(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a lock entry: integer PERIODO, CATALOGO text and integer ESTADO. Example: PERIODO
     * "202403" becomes 202403.
     */
    public String insertBLOQUEO(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirBLOQUEO(
                vInt(jObject.getString("PERIODO")), vString(jObject.getString("CATALOGO")),
                vInt(jObject.getString("ESTADO")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the lock entry whose id is jqGrid_id.
     */
    public String updateBLOQUEO(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpBLOQUEO(
                vInt(jObject.getString("PERIODO")), vString(jObject.getString("CATALOGO")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the lock entry whose id vInt reads from ID.
     */
    public String deleteBLOQUEO(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelBLOQUEO(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a segment with NOMBRE, an integer AGRUPACION id and DESCRIPCION.
     */
    public String insertSEGMENTO(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirSEGMENTO(
                vString(jObject.getString("NOMBRE")), vInt(jObject.getString("AGRUPACION")),
                vString(jObject.getString("DESCRIPCION")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * COMISION goes through vInt, so "2.5" becomes 0, while LIMITE is kept as text.
     */
    public String insertSEGMENTO_BONO(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirSEGMENTO_BONO(
                vString(jObject.getString("SEGMENTO")), vInt(jObject.getString("COMISION")),
                vString(jObject.getString("LIMITE")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same shape as insertSEGMENTO_BONO, through the support builder. COMISION must be a whole
     * number to survive vInt.
     */
    public String insertSEGMENTO_SOPORTE(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirSEGMENTO_SOPORTE(
                vString(jObject.getString("SEGMENTO")), vInt(jObject.getString("COMISION")),
                vString(jObject.getString("LIMITE")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the segment whose id is jqGrid_id.
     */
    public String updateSEGMENTO(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpSEGMENTO(
                vString(jObject.getString("NOMBRE")), vInt(jObject.getString("AGRUPACION")),
                vString(jObject.getString("DESCRIPCION")), vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the bonus segment row. COMISION is truncated to 0 when it is not an integer string.
     */
    public String updateSEGMENTO_BONO(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpSEGMENTO_BONO(
                vString(jObject.getString("SEGMENTO")), vInt(jObject.getString("COMISION")),
                vString(jObject.getString("LIMITE")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the support segment row whose id is jqGrid_id.
     */
    public String updateSEGMENTO_SOPORTE(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpSEGMENTO_SOPORTE(
                vString(jObject.getString("SEGMENTO")), vInt(jObject.getString("COMISION")),
                vString(jObject.getString("LIMITE")),
                vInt(jObject.getString("jqGrid_id")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the segment whose id vInt reads from ID.
     */
    public String deleteSEGMENTO(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelSEGMENTO(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the bonus segment row whose id vInt reads from ID.
     */
    public String deleteSEGMENTO_BONO(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelSEGMENTO_BONO(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the support segment row whose id vInt reads from ID.
     */
    public String deleteSEGMENTO_SOPORTE(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelSEGMENTO_SOPORTE(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes through construirDelLimites. delLIMITESOP uses a different builder.
     */
    public String deleteLIMITES(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelLimites(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a segment with an AGRUPACION_M id and an integer ESTADO.
     */
    public String insertSEGMENTO_M(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirSEGMENTO_M(
                vString(jObject.getString("NOMBRE")), vInt(jObject.getString("AGRUPACION_M")),
                vString(jObject.getString("DESCRIPCION")), vInt(jObject.getString("ESTADO")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the segment row named by jqGrid_id, using the same fields as insertSEGMENTO_M.
     */
    public String updateSEGMENTO_M(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpSEGMENTO_M(
                vString(jObject.getString("NOMBRE")), vInt(jObject.getString("AGRUPACION_M")),
                vString(jObject.getString("DESCRIPCION")), vInt(jObject.getString("ESTADO")), vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the segment row whose id vInt reads from ID.
     */
    public String deleteSEGMENTO_M(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelSEGMENTO_M(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same shape as insertSEGMENTO_M, with AGRUPACION_F as the grouping id.
     */
    public String insertSEGMENTO_F(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirSEGMENTO_F(
                vString(jObject.getString("NOMBRE")), vInt(jObject.getString("AGRUPACION_F")),
                vString(jObject.getString("DESCRIPCION")), vInt(jObject.getString("ESTADO")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the segment row named by jqGrid_id, using the same fields as insertSEGMENTO_F.
     */
    public String updateSEGMENTO_F(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpSEGMENTO_F(
                vString(jObject.getString("NOMBRE")), vInt(jObject.getString("AGRUPACION_F")),
                vString(jObject.getString("DESCRIPCION")), vInt(jObject.getString("ESTADO")), vInt(jObject.getString("jqGrid_id")),conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the segment row whose id vInt reads from ID.
     */
    public String deleteSEGMENTO_F(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelSEGMENTO_F(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds per-executive percentages: VENCIDO and VIGENTE as doubles, tied to an AGRUPACION_M id.
     * Example: VENCIDO "" becomes 0.0.
     */
    public String insertPOR_EJECUTIVO(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirPOR_EJECUTIVO(
                vInt(jObject.getString("AGRUPACION_M")),
                vString(jObject.getString("EJECUTIVO")),
                vDouble(jObject.getString("VENCIDO")),
                vDouble(jObject.getString("VIGENTE")),
                vString(jObject.getString("DESCRIPCION")),
                vInt(jObject.getString("ESTADO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertPOR_EJECUTIVO, with jqGrid_id as the row id.
     */
    public String updatePOR_EJECUTIVO(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPOR_EJECUTIVO(
                vInt(jObject.getString("AGRUPACION_M")),
                vString(jObject.getString("EJECUTIVO")),
                vDouble(jObject.getString("VENCIDO")),
                vDouble(jObject.getString("VIGENTE")),
                vString(jObject.getString("DESCRIPCION")),
                vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the per-executive row whose id vInt reads from ID.
     */
    public String deletePOR_EJECUTIVO(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelPOR_EJECUTIVO(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a new-sales percentage keyed by grouping and PLAZO. MAYOR is an integer here but text
     * in insertPOR_RENOVA.
     */
    public String insertPOR_VN(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirPOR_VN(
                vInt(jObject.getString("AGRUPACION")),
                vInt(jObject.getString("PLAZO")),
                vDouble(jObject.getString("PORCENTAJE")),
                vString(jObject.getString("DESCRIPCION")),
                vInt(jObject.getString("MAYOR")),
                vInt(jObject.getString("ESTADO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertPOR_VN, with jqGrid_id as the row id.
     */
    public String updatePOR_VN(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPOR_VN(
                vInt(jObject.getString("AGRUPACION")),
                vInt(jObject.getString("PLAZO")),
                vDouble(jObject.getString("PORCENTAJE")),
                vString(jObject.getString("DESCRIPCION")),
                vInt(jObject.getString("MAYOR")),
                vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the new-sales percentage row whose id vInt reads from ID.
     */
    public String deletePOR_VN(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelPOR_VN(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a renewal percentage row: IGUAL and DOWNGRADE as doubles, MAYOR as text, keyed by
     * AGRUPACION_F and PLAZO.
     */
    public String insertPOR_RENOVA(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirPOR_RENOVA(
                vInt(jObject.getString("AGRUPACION_F")),
                vInt(jObject.getString("PLAZO")), 
                vDouble(jObject.getString("IGUAL")),
                vDouble(jObject.getString("DOWNGRADE")), 
                vString(jObject.getString("MAYOR")),
                vString(jObject.getString("DESCRIPCION")),
                vInt(jObject.getString("ESTADO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertPOR_RENOVA, with jqGrid_id as the row id.
     */
    public String updatePOR_RENOVA(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPOR_RENOVA(
                vInt(jObject.getString("AGRUPACION_F")),
                vInt(jObject.getString("PLAZO")), 
                vDouble(jObject.getString("IGUAL")),
                vDouble(jObject.getString("DOWNGRADE")),
                vString(jObject.getString("MAYOR")),
                vString(jObject.getString("DESCRIPCION")),
                vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the renewal percentage row whose id vInt reads from ID.
     */
    public String deletePOR_RENOVA(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelPOR_RENOVA(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Stores an executive summary with ten amounts, VENTAS_MES through COMISION_TOTAL.
     * COMISION_TOTAL is stored as sent, not summed from the other nine.
     */
    public String insertRESUMEN_EJECUTIVO(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirRESUMEN_EJECUTIVO(
                vString(jObject.getString("CODIGO_TP")),
                vString(jObject.getString("EJECUTIVO")),
                vDouble(jObject.getString("VENTAS_MES")),
                vDouble(jObject.getString("CLAWBACK")),
                vDouble(jObject.getString("RENOVACIONES_F")),
                vDouble(jObject.getString("DESCUENTOS")),
                vDouble(jObject.getString("COMISIONES_MESES_VN")), 
                vDouble(jObject.getString("COMISIONES_MESES_RF")),
                vDouble(jObject.getString("AJUSTES")),
                vDouble(jObject.getString("R_COMERCIAL")), 
                vDouble(jObject.getString("R_SOPORTE")), 
                vDouble(jObject.getString("COMISION_TOTAL")),               
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertRESUMEN_EJECUTIVO, with jqGrid_id after PERIODO.
     */
    public String updateRESUMEN_EJECUTIVO(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirUpRESUMEN_EJECUTIVO(
                vString(jObject.getString("CODIGO_TP")),
                vString(jObject.getString("EJECUTIVO")),
                vDouble(jObject.getString("VENTAS_MES")),
                vDouble(jObject.getString("CLAWBACK")),
                vDouble(jObject.getString("RENOVACIONES_F")),
                vDouble(jObject.getString("DESCUENTOS")),
                vDouble(jObject.getString("COMISIONES_MESES_VN")), 
                vDouble(jObject.getString("COMISIONES_MESES_RF")),
                vDouble(jObject.getString("AJUSTES")),
                vDouble(jObject.getString("R_COMERCIAL")), 
                vDouble(jObject.getString("R_SOPORTE")), 
                vDouble(jObject.getString("COMISION_TOTAL")),               
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the executive summary whose id vInt reads from ID.
     */
    public String deleteRESUMEN_EJECUTIVO(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelRESUMEN_EJECUTIVO(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same ten amounts as the executive summary, keyed by COORDINACION instead of code and
     * executive.
     */
    public String insertRESUMEN_COORDINACION(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirRESUMEN_COORDINACION(
                vString(jObject.getString("COORDINACION")),
                vDouble(jObject.getString("VENTAS_MES")),
                vDouble(jObject.getString("CLAWBACK")),
                vDouble(jObject.getString("RENOVACIONES_F")),
                vDouble(jObject.getString("DESCUENTOS")),
                vDouble(jObject.getString("COMISIONES_MESES_VN")), 
                vDouble(jObject.getString("COMISIONES_MESES_RF")),
                vDouble(jObject.getString("AJUSTES")),
                vDouble(jObject.getString("R_COMERCIAL")), 
                vDouble(jObject.getString("R_SOPORTE")), 
                vDouble(jObject.getString("COMISION_TOTAL")),               
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                conn);


        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the coordination summary named by jqGrid_id.
     */
    public String updateRESUMEN_COORDINACION(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirUpRESUMEN_COORDINACION(
                vString(jObject.getString("COORDINACION")),
                vDouble(jObject.getString("VENTAS_MES")),
                vDouble(jObject.getString("CLAWBACK")),
                vDouble(jObject.getString("RENOVACIONES_F")),
                vDouble(jObject.getString("DESCUENTOS")),
                vDouble(jObject.getString("COMISIONES_MESES_VN")), 
                vDouble(jObject.getString("COMISIONES_MESES_RF")),
                vDouble(jObject.getString("AJUSTES")),
                vDouble(jObject.getString("R_COMERCIAL")), 
                vDouble(jObject.getString("R_SOPORTE")), 
                vDouble(jObject.getString("COMISION_TOTAL")),               
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the coordination summary whose id vInt reads from ID.
     */
    public String deleteRESUMEN_COORDINACION(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelRESUMEN_COORDINACION(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same ten amounts, keyed by GERENCIA.
     */
    public String insertRESUMEN_GERENCIA(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirRESUMEN_GERENCIA(
                vString(jObject.getString("GERENCIA")),
                vDouble(jObject.getString("VENTAS_MES")),
                vDouble(jObject.getString("CLAWBACK")),
                vDouble(jObject.getString("RENOVACIONES_F")),
                vDouble(jObject.getString("DESCUENTOS")),
                vDouble(jObject.getString("COMISIONES_MESES_VN")), 
                vDouble(jObject.getString("COMISIONES_MESES_RF")),
                vDouble(jObject.getString("AJUSTES")),
                vDouble(jObject.getString("R_COMERCIAL")), 
                vDouble(jObject.getString("R_SOPORTE")), 
                vDouble(jObject.getString("COMISION_TOTAL")),               
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the management summary named by jqGrid_id.
     */
    public String updateRESUMEN_GERENCIA(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirUpRESUMEN_GERENCIA(
                vString(jObject.getString("GERENCIA")),
                vDouble(jObject.getString("VENTAS_MES")),
                vDouble(jObject.getString("CLAWBACK")),
                vDouble(jObject.getString("RENOVACIONES_F")),
                vDouble(jObject.getString("DESCUENTOS")),
                vDouble(jObject.getString("COMISIONES_MESES_VN")), 
                vDouble(jObject.getString("COMISIONES_MESES_RF")),
                vDouble(jObject.getString("AJUSTES")),
                vDouble(jObject.getString("R_COMERCIAL")), 
                vDouble(jObject.getString("R_SOPORTE")), 
                vDouble(jObject.getString("COMISION_TOTAL")),               
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("PERIODO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the management summary whose id vInt reads from ID.
     */
    public String deleteRESUMEN_GERENCIA(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelRESUMEN_GERENCIA(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds an indicator row with KPI and META as doubles and ESTADO and PERIODO as ints.
     */
    public String insertINDICADOR(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirINDICADOR(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("SEGMENTO")), vDouble(jObject.getString("KPI")),
                vDouble(jObject.getString("META")), vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("PERIODO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertINDICADOR, with jqGrid_id as the row id.
     */
    public String updateINDICADOR(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpINDICADOR(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("SEGMENTO")), vDouble(jObject.getString("KPI")),
                vDouble(jObject.getString("META")), vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("PERIODO")), vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the indicator row whose id vInt reads from ID.
     */
    public String deleteINDICADOR(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelINDICADOR(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Adds a product with CODIGO, NOMBRE and integer ESTADO.
     */
    public String insertPRODUCTOS(String json) {
        JSONObject jObject = new JSONObject(json);

        ResultadoPrepararInsert ventas = ConsInsert2.construirPRODUCTOS(
                vString(jObject.getString("CODIGO")), vString(jObject.getString("NOMBRE")),
                vInt(jObject.getString("ESTADO")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates the product named by jqGrid_id.
     */
    public String updatePRODUCTOS(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPRODUCTOS(
                vString(jObject.getString("CODIGO")), vString(jObject.getString("NOMBRE")),
                vInt(jObject.getString("ESTADO")), vInt(jObject.getString("jqGrid_id")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the product whose id vInt reads from ID.
     */
    public String deletePRODUCTOS(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelPRODUCTOS(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Inserts an adjustment row shaped like the MESES rows, with AJUSTE in the slot after COMISION
     * and COMISION_PENDIENTE after it. All keys are required.
     */
    public String insertPRES_AJUSTES(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirPRES_AJUSTES(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), vString(jObject.getString("ORDEN_TRABAJO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), vString(jObject.getString("COM_COMISIONES")),
                vString(jObject.getString("EXCEPCION")), vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION")), vDouble(jObject.getString("AJUSTE")), vDouble(jObject.getString("COMISION_PENDIENTE")),
                vString(jObject.getString("ESTADO_INSTALACION")), vString(jObject.getString("ESTADO_ORDEN")),
                vString(jObject.getString("ESTADO_LIN_SERV")), vString(jObject.getString("PAGO_MENSUALIDAD")),
                vString(jObject.getString("NUM_FACTURA")), vInt(jObject.getString("PERIODO")),
                vDouble(jObject.getString("REFERENCIA")), vInt(jObject.getString("ESTADO")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same fields as insertPRES_AJUSTES, with jqGrid_id after ESTADO.
     */
    public String updatePRES_AJUSTES(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPRES_AJUSTES(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vString(jObject.getString("SEGMENTO")), vString(jObject.getString("CODIGO_CLIENTE")),
                vString(jObject.getString("NOMBRE_CLIENTE")), vString(jObject.getString("FECHA_TRANSACCION")),
                vString(jObject.getString("NUM_ENLACE")), vString(jObject.getString("ORDEN_TRABAJO")),
                vString(jObject.getString("TELEFONO")), vString(jObject.getString("ANEXO")),
                vString(jObject.getString("TIPO_PRODUCTO")), vString(jObject.getString("TIPO_TRANSACCION")),
                vString(jObject.getString("NOMBRE_PRODUCTO")), vString(jObject.getString("CODIGO_PLAN")),
                vString(jObject.getString("NOMBRE_PLAN")), vInt(jObject.getString("PLAZO_CONTRATO")),
                vDouble(jObject.getString("MONTO_MENSUAL")), vString(jObject.getString("COM_COMISIONES")),
                vString(jObject.getString("EXCEPCION")), vDouble(jObject.getString("BASE_PAGO")),
                vDouble(jObject.getString("COMISION")), vDouble(jObject.getString("AJUSTE")), vDouble(jObject.getString("COMISION_PENDIENTE")),
                vString(jObject.getString("ESTADO_INSTALACION")), vString(jObject.getString("ESTADO_ORDEN")),
                vString(jObject.getString("ESTADO_LIN_SERV")), vString(jObject.getString("PAGO_MENSUALIDAD")),
                vString(jObject.getString("NUM_FACTURA")), vInt(jObject.getString("PERIODO")),
                vDouble(jObject.getString("REFERENCIA")), vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("jqGrid_id")),
                conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates a template's NOMBRE, ASUNTO, DESCRIPCION and ESTADO through
     * construirUpPRES_TEMPLATE.
     */
    public String updateTEMPLATE(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPRES_TEMPLATE(
                vString(jObject.getString("NOMBRE")), vString(jObject.getString("ASUNTO")),
                vString(jObject.getString("DESCRIPCION")), vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("jqGrid_id")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Updates an operation's day window. DIAINICIAL and DIAFINAL go through vInt, so "05" becomes
     * 5 and "5a" becomes 0.
     */
    public String updateLIMITESOP(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert2.construirUpPRES_LIMITES(
                vString(jObject.getString("OPERACION")), vInt(jObject.getString("DIAINICIAL")),
                vInt(jObject.getString("DIAFINAL")), vInt(jObject.getString("TIPO")), vInt(jObject.getString("ESTADO")),
                vInt(jObject.getString("jqGrid_id")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes the adjustment row whose id vInt reads from ID.
     */
    public String deletePRES_AJUSTES(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.construirDelPRES_AJUSTES(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Deletes through ConsInsert2.delLIMITESOP, with the id taken from ID by vInt.
     */
    public String delLIMITESOP(String ID) {
        ResultadoPrepararInsert ventas = ConsInsert2.delLIMITESOP(
                vInt(ID), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Three writes in order: an asegurado row referencing ID, a MESES row through insertMESES2,
     * and a PPVN amount update with state 4. No step checks restultCode, so a caught failure does
     * not stop the next write. A parse exception thrown by any step stops the ones after it.
     */
    public String setValorAsegurado(String json) {
        insertValorAsegurado(json);
        insertMESES2(json);
        actualizaPPVNMonto(json, 4);

        return "ok";
    }
    /**
     * Marks the clawback for ID with state 3 and sends its copy, then sets state 1 on the row
     * named by REFERENCIA. actualizaPendienteCL sends the copy for ID again, so the transfer for
     * ID runs twice per call.
     */
    public String setPendiente(String json) {
        actualizaClawback(json);
        actualizaPendienteCL(json, 1);
        return "ok";
    }
    /**
     * Like setPendiente, but the first step uses construirPendiente3. The copy transfer for ID
     * again runs once in each step.
     */
    public String setPendiente2(String json) {
        actualizaPendiente3(json);
        actualizaPendienteCL(json, 1);
        return "ok";
    }

    /**
     * insertMESES2 and actualizaPPVNMonto both parse COMISION_PENDIENTE strictly. A bad value
     * throws in the first step, before the state 5 update.
     */
    public String setValorMeses(String json) {
        insertMESES2(json);
        actualizaPPVNMonto(json, 5);
        return "ok";
    }

    /**
     * ID defaults to 0 if the key is missing or not a long, and the transfer still runs with 0.
     * SQL errors are logged and recorded in restultCode.
     */
    private void enviarAClawback(String json) {
        long ID = 0;
        JSONObject jObject = new JSONObject(json);
        String estdoIns = " ";
        try {
            ID = jObject.getLong("ID");
        } catch (Exception ex) {

        }
        viewTableObj objVT = new viewTableObj();
        try {
            // The transfer query is built from ID alone. Nothing else in the JSON is read.
            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnvioClawBack(ID));
        } catch (SQLException ex) {
            setError(1, "ERROR", ex.toString());
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * The transfer runs before the amount update with state 2. A failed transfer skips the
     * update.
     */
    public String setValorClawback(String json) {
        
        enviarAClawback(json);        
        // restultCode also holds failures from earlier calls on this instance, so an older error
        // skips the update even when this transfer worked.
        if (restultCode == 0) {
            actualizaPPVNMonto(json, 2);
        }

        return "ok";
    }

    /**
     * Failures are logged and recorded in restultCode.
     */
    private void enviarPagoCopia(long ID) {        
        viewTableObj objVT = new viewTableObj();
        try {
            // The copy is driven only by the row id. Callers pass the same ID they just updated.
            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnvioCopia2(ID));
        } catch (SQLException ex) {
            setError(1, "ERROR", ex.toString());
            Logger.getLogger(reProceso.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sets state estado on the PPVN row named by the JSON ID. Long.parseLong throws
     * NumberFormatException for "" or "7.0", and that happens before any statement is built.
     */
    public String actualizaPPVN(String json, int estado) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirPPVN(conn, estado, Long.parseLong(jObject.getString("ID")));
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "ok";
    }

    /**
     * Sets state 3 through construirClawback on ID. It then sends the copy for that ID whenever
     * the id parsed, even if the update failed, because enviarPagoCopia sits after the try.
     */
    public String actualizaClawback(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirClawback(conn, 3, Long.parseLong(jObject.getString("ID")));
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        enviarPagoCopia(Long.parseLong(jObject.getString("ID")));
        return "ok";
    }

    /**
     * Same pattern as actualizaClawback, using construirPendiente3 with state 3 and then sending
     * the copy for ID.
     */
    public String actualizaPendiente3(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirPendiente3(conn, 3, Long.parseLong(jObject.getString("ID")));
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        enviarPagoCopia(Long.parseLong(jObject.getString("ID")));
        return "ok";
    }

    /**
     * The update targets REFERENCIA, but the copy uses ID. REFERENCIA is parsed before the update
     * and ID only after it, so a bad ID throws once the state change has already run.
     */
    public String actualizaPendienteCL(String json, int estado) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirPPVNEstado(conn, estado, Long.parseLong(jObject.getString("REFERENCIA")));
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        enviarPagoCopia(Long.parseLong(jObject.getString("ID")));
        return "ok";
    }

    /**
     * Same as actualizaPendienteCL, except that the state update also targets ID rather than
     * REFERENCIA.
     */
    public String actualizaPendiente(String json, int estado) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirPPVNEstado(conn, estado, Long.parseLong(jObject.getString("ID")));
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        enviarPagoCopia(Long.parseLong(jObject.getString("ID")));
        return "ok";
    }

    /**
     * Writes state and the COMISION_PENDIENTE amount for the row named by ID. Both are parsed
     * strictly before the try. Dividing by 1 leaves the value unchanged, so "150.75" is written as
     * 150.75.
     */
    public String actualizaPPVNMonto(String json, int estado) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirPPVNMonto(conn, estado,
                Long.parseLong(jObject.getString("ID")),
                Double.parseDouble(jObject.getString("COMISION_PENDIENTE")) / 1);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "ok";
    }

    /**
     * Same update as the JSON overload, with the id already parsed. setCambioEstado passes
     * REFERENCIA here.
     */
    public String actualizaPPVN(long ID, int estado) {
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirPPVN(conn, estado, ID);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "ok";
    }

    /**
     * Sets state estado on the discount row named by the JSON ID through construirAD.
     */
    public String actualizaDescuento(String json, int estado) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirAD(conn, estado, Long.parseLong(jObject.getString("ID")));
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "ok";
    }

    /**
     * The literal "EXCEPCION" and 1 sit where insertCARGA_DESCUENTOS passes MOTIVO and ESTADO.
     * REFERENCIA must be an integer string, because Long.parseLong throws before the statement is
     * built.
     */
    public String insertValorDescuento(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert.construirDescuento(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vDouble(jObject.getString("MONTO_MENSUAL")), "EXCEPCION",
                Long.parseLong(jObject.getString("REFERENCIA")), 1,
                vInt(jObject.getString("PERIODO")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same shape as insertValorDescuento, but the reference is the JSON ID, not REFERENCIA. A
     * non-integer ID throws before the insert.
     */
    public String insertValorAsegurado(String json) {
        JSONObject jObject = new JSONObject(json);
        ResultadoPrepararInsert ventas = ConsInsert.construirAsegurado(
                vString(jObject.getString("CODIGO_TP")), vString(jObject.getString("NOMBRE_EJECUTIVO")),
                vString(jObject.getString("COORDINADOR")), vString(jObject.getString("GERENTE")),
                vDouble(jObject.getString("MONTO_MENSUAL")), "EXCEPCION",
                Long.parseLong(jObject.getString("ID")), 1,
                vInt(jObject.getString("PERIODO")), conn);

        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        return "OK";
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountPPVN for the stored
     * period.
     */
    public void procesarPPVN() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountPPVN(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            // Only the first TOTAL is kept. An empty result leaves resultado as it
                            // was and records the shared not-found text.
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }
    
    
    /**
     * Period-free variant. construirConsCountPPVN takes no argument.
     */
    public void procesarConsPPVN() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirConsCountPPVN());

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }
    
    /**
     * Same flow as procesarINDICADORES, with the query from construirCountMESES.
     */
    public void procesarMESES() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountMESES(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }
    
    /**
     * Period-free variant using construirConsCountMESES.
     */
    public void procesarConsMESES() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirConsCountMESES());

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountCW.
     */
    public void procesarCW() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountCW(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Period-free variant using construirConsCountCW.
     */
    public void procesarConsCW() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirConsCountCW());

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountKAM.
     */
    public void procesarKAM() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountKAM(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountSP.
     */
    public void procesarSP() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountSP(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountASEGURADOS.
     */
    public void procesarASEGURADOS() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountASEGURADOS(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountSEGUNDA_FAC.
     */
    public void procesarSEGUNDA_FAC() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountSEGUNDA_FAC(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Period-free variant using construirConsCountSEGUNDA_FAC.
     */
    public void procesarConsSEGUNDA_FAC() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirConsCountSEGUNDA_FAC());

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Same flow as procesarINDICADORES, with the query from construirCountEJECUTIVO_B for the
     * stored period.
     */
    public void procesarEJECUTIVO_B() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountEJECUTIVO_B(periodo));

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Period-free count from construirCountEJECUTIVO_B_VN, otherwise the same flow as the other
     * procesar methods.
     */
    public void procesarEJECUTIVO_B_VN() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountEJECUTIVO_B_VN());

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Period-free count from construirCountEJECUTIVO_B_RF, otherwise the same flow as the other
     * procesar methods.
     */
    public void procesarEJECUTIVO_B_RF() {
        int Estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, ConsSelect.construirCountEJECUTIVO_B_RF());

                rs_conf = validarDatos(resultTable);
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        if (Estado == 0) {
                            int res = Integer.parseInt(validaciones.validarString(rs_conf.getString("TOTAL")));
                            resultado = res;
                            Estado = 1;

                        }
                    }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Operaciones.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (Estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }

    /**
     * Overwrites all three error fields, so the newest failure wins. It also prints the detail to
     * standard output, in addition to any Logger call the caller makes.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println("ERROR:" + Descripcion);
    }

    // Solo registra el error si no había uno previo
    private void validarDatosVacios(String mensaje) {
        // This keeps a real query or read error from being replaced by the generic not-found text.
        if (this.restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Hands back the result set on success. On failure it copies the select's code, label and
     * detail straight into this object, without printing through setError, and returns null.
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
     * 0 means nothing on this instance has failed so far. Write methods return "OK" either way, so
     * this is the only failure signal for them.
     */
    public int getResultCode() {
        return this.restultCode;
    }

    /**
     * Label of the latest recorded failure. It stays an empty string until something fails.
     */
    public String getMensaje() {
        return this.mensaje;
    }

    /**
     * Detail text of the latest failure, usually the exception's toString or the not-found
     * message.
     */
    public String getDescripcion() {
        return this.descripcion;
    }

    /**
     * Sets state 1 on the file-status row with the given id. A failure is recorded in restultCode.
     */
    public void ActualizaEstadoArchivo(long id) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaEstado(conn, 1, id);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    /**
     * Inserts a file-status row in the in-process state and returns its generated id.
     */
    public long crearArchivo() {
        ResultadoPrepararInsert PrepIns = ConsInsert.construirArchivoEstado(ConsGlobales.ESTADO_ENPROCESO, conn);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();

            // Per JDBC, generated keys are available only if the statement was prepared to return
            // them, so this depends on how construirArchivoEstado built it.
            ResultSet generatedKeys = stmt.getGeneratedKeys();

            if (generatedKeys.next()) {

                // The first column of the first key row is the new id.
                return generatedKeys.getLong(1);
            } else {
                System.out.println("Creating user failed, no ID obtained.");
            }
        } catch (SQLException ex) {
            Logger.getLogger(Upload.class.getName()).log(Level.SEVERE, null, ex);
        }

        // 0 is returned both when no key came back and when execution failed. These failures are
        // only logged and printed, never recorded in restultCode.
        return 0;
    }

    // Devuelve 0 si la cadena está vacía o no es un entero válido
    public static int vInt(String entero) {
        // A null argument throws NullPointerException from length(). Examples: "12" gives 12,
        // "12.5" gives 0, and "3000000000" overflows int, so parseInt throws and the result is 0.
        if (entero.length() > 0) {
            try {
                return Integer.parseInt(entero);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    // Devuelve 0 si la cadena está vacía o no es un número válido
    public static double vDouble(String numero) {
        // A null argument throws NullPointerException. "1e3" gives 1000.0, and "NaN" parses to NaN
        // rather than 0.
        if (numero.length() > 0) {
            try {
                return Double.parseDouble(numero);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    // Devuelve "N/A" para cadenas vacías
    public static String vString(String str) {
        // Only an empty string is replaced. " " has length 1 and is returned as is, and null
        // throws NullPointerException.
        if (str.length() > 0) {
            return str;
        }
        return "N/A";
    }

}

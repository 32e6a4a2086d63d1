/*
 * Builds parameterized JDBC statements for the TBCP_* commission tables. Each builder takes a
 * row's column values and an open Connection, prepares one INSERT, UPDATE or delete, and binds the
 * values in column order. It returns the statement unexecuted inside a ResultadoPrepararInsert
 * with code 0, or with code 1, a null statement and the exception text when preparing or binding
 * throws SQLException. The String constants hold the same SQL; some builders prepare from them and
 * the rest from their own literal copies. Most deletes set ESTADO to 0, and date text passes
 * through dateFormat in every builder but construirMESES2 and construirClawback2.
 */
package utils;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Holds only static members and no state. Each call prepares a fresh statement on the Connection
 * it receives and caches nothing, so the caller decides the transaction and must execute and close
 * what comes back.
 */
public class ConsInsert2 {
	
	// TBCP_VENTA_NUEVA
	public static final String Q_TBCP_VENTAN = "INSERT INTO TBCP_VENTA_NUEVA("
			+ "ANIO, MES, DIA, SISTEMA, GERENTE_TB_CONFIRMADO, COORDINADOR_TB_CONFIRMADO, "
			+ "VENDEDOR_TB_CONFIRMADO,CODIGO_TP, COD_CLIENTE, CLIENTE, PRODUCTO_TB, "
			+ "ANE_INS, TELEFONO, COD_VENTA, NOMBRE_VENTA,SUM_OF_MONTO_VENTA_USD, "
			+ "MAX_OF_MESES_CONTRATO, TRANSACCION, SEGMENTO, PERIODO, ESTADO, USUARIO, "
			+ "COMENTARIO, EXCEPCION,RENOVACION, BASE_PAGO, COMISION, COMISION_A_PAGAR, "
			+ "COMISION_PENDIENTE, ALCANCE_META, KPI) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
			+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	/**
	 * Sets the same 31 columns as Q_TBCP_VENTAN in the same order, so the row key is placeholder
	 * 32. construirUpVENTAN prepares its own copy of this text, so a column added here must also
	 * be added there and bound at the right index.
	 */
	public static final String Q_TBCP_VENTAN_UP = "UPDATE TBCP_VENTA_NUEVA SET ANIO=?, MES=?, DIA=  ?, "
			+ "SISTEMA=?, GERENTE_TB_CONFIRMADO=?, COORDINADOR_TB_CONFIRMADO=?, "
			+ "VENDEDOR_TB_CONFIRMADO=?, CODIGO_TP=?, COD_CLIENTE=?, CLIENTE=?, "
			+ "PRODUCTO_TB=?, ANE_INS=?, TELEFONO=?, COD_VENTA=?, NOMBRE_VENTA=?, "
			+ "SUM_OF_MONTO_VENTA_USD=?, MAX_OF_MESES_CONTRATO=?, TRANSACCION=?, "
			+ "SEGMENTO=?, PERIODO=?, ESTADO=?, USUARIO=?, COMENTARIO=?, "
			+ "EXCEPCION=?, RENOVACION=?, BASE_PAGO=?, COMISION=?, COMISION_A_PAGAR=?, "
			+ "COMISION_PENDIENTE=?, ALCANCE_META=?, KPI=? WHERE ID=?";
	
	/**
	 * Soft delete: only ESTADO becomes 0 and every other column keeps its value. An update that
	 * writes a nonzero ESTADO therefore brings the row back, which a DELETE could not do.
	 */
	public static final String Q_TBCP_VENTAN_DEL = "UPDATE TBCP_VENTA_NUEVA SET ESTADO=0 WHERE ID=?";
	
	//TBCP_KAM
		public static final String Q_TBCP_KAM = "INSERT INTO TBCP_KAM(CODIGO_TP, EJECUTIVO, PORCENTAJE, "
				+ "COMISION, ESTADO, PERIODO)VALUES (?, ?, ?, ?, ?, ?)";
		
		/**
		 * Same six columns as the KAM insert above, in the same order, with ID as the seventh
		 * placeholder. construirUpKAM binds in exactly this order from a literal copy of the text.
		 */
		public static final String Q_TBCP_KAM_UP = "UPDATE TBCP_KAM SET CODIGO_TP=?, EJECUTIVO=?, "
				+ "PORCENTAJE=?, COMISION=?, ESTADO=?, PERIODO=? WHERE ID=?";
		
		/**
		 * Marks a KAM row inactive by setting ESTADO to 0. The row stays in TBCP_KAM, so its
		 * CODIGO_TP, PORCENTAJE and COMISION remain readable after the delete.
		 */
		public static final String Q_TBCP_KAM_DEL = "UPDATE TBCP_KAM SET ESTADO=0 WHERE ID=?";

		
	// TBCP_CONFIGURACION
		public static final String Q_TBCP_CONFIGURACION = "INSERT INTO TBCP_CONFIGURACION(CODIGO, CATEGORIA, "
				+ "VALOR, DESCRIPCION, ESTADO, USUARIO)VALUES (?, ?, ?, ?, ?, ?)";
		
		/**
		 * Rewrites all six configuration columns, including USUARIO, with ID seventh. Nothing is
		 * partial here: a caller that changes only VALOR must still pass the current CODIGO,
		 * CATEGORIA, DESCRIPCION, ESTADO and USUARIO, or they are overwritten.
		 */
		public static final String Q_TBCP_CONFIGURACION_UP = "UPDATE TBCP_CONFIGURACION SET CODIGO=?, CATEGORIA=?, "
				+ "VALOR=?, DESCRIPCION=?, ESTADO=?, USUARIO=? WHERE ID=?";
		
		/**
		 * Soft delete for configuration rows: ESTADO 0, the CODIGO and VALOR pair left in place.
		 */
		public static final String Q_TBCP_CONFIGURACION_DEL = "UPDATE TBCP_CONFIGURACION SET ESTADO=0 WHERE ID=?";

		
	//TBCP_COORDINADOR
		public static final String Q_TBCP_COORDINADOR = "INSERT INTO TBCP_COORDINADOR(CODIGO_TP,COORDINADOR,GERENTE,META,TOTAL_VENTAS,BONO_AUT,KPI,"
				+ "CUMPLIMIENTO,TOTAL_BONO,BONO_PAGAR_KPI,TOTAL_PAGAR,ESTADO,PERIODO)VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

		/**
		 * Thirteen SET columns, from CODIGO_TP through PERIODO, then ID as placeholder 14. The
		 * insert above lists the same 13 columns without spaces between the placeholders, which
		 * SQL does not require.
		 */
		public static final String Q_TBCP_COORDINADOR_UP = "UPDATE TBCP_COORDINADOR SET CODIGO_TP=?, COORDINADOR=?, GERENTE=?, META=?, TOTAL_VENTAS=?, BONO_AUT=?, KPI=?, "
				+ "CUMPLIMIENTO=?, TOTAL_BONO=?, BONO_PAGAR_KPI=?, TOTAL_PAGAR=?, ESTADO=?, PERIODO=? WHERE ID=?";
		
		/**
		 * Soft delete for coordinator rows: ESTADO 0, all bonus and total figures left as they
		 * were.
		 */
		public static final String Q_TBCP_COORDINADOR_DEL = "UPDATE TBCP_COORDINADOR SET ESTADO=0 WHERE ID=?";
		
	//TBCP_ASEGURADOS
		public static final String Q_TBCP_ASEGURADOS = "INSERT INTO TBCP_ASEGURADOS(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO,"
				+ " PERIODO, REFERENCIA, ESTADO)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
		
		/**
		 * Nine columns with PERIODO, REFERENCIA and ESTADO in that order, and ID tenth.
		 * TBCP_CARGA_DESCUENTOS has the same columns in a different order, so bindings for one
		 * table cannot be reused for the other.
		 */
		public static final String Q_TBCP_ASEGURADOS_UP = "UPDATE TBCP_ASEGURADOS SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, "
				+ "MONTO=?, MOTIVO=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?";

		/**
		 * Soft delete for TBCP_ASEGURADOS: the amount and reason stay, only ESTADO becomes 0.
		 */
		public static final String Q_TBCP_ASEGURADOS_DEL = "UPDATE TBCP_ASEGURADOS SET ESTADO=0 WHERE ID=?";
		
		
	//TBCP_CLAWBACK2
	public static final String Q_TBCP_CLAWBACK2 = "INSERT INTO TBCP_CLAWBACK(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, "
			+ "NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, "
			+ "CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE, "
			+ "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)"
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
			+ " ?, ?, ?, ?, ?, ?, ?, ?)";
		
			
	//TBCP_PEND_MESES_ANTERIORES 
	public static final String Q_TBCP_MESES = "INSERT INTO TBCP_PEND_MESES_ANTERIORES"
			+ "(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, "
			+ "NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, "
			+ "TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, "
			+ "COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, "
			+ "ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)VALUES "
			+ "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Updates all 33 columns of TBCP_PEND_MESES_ANTERIORES in the same order as Q_TBCP_MESES, so
	 * ID is placeholder 34. construirUpMESES prepares an identical literal instead of this
	 * constant.
	 */
	public static final String Q_TBCP_MESES_UP = "UPDATE TBCP_PEND_MESES_ANTERIORES "
			+ "SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "
			+ "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, "
			+ "TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, "
			+ "PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, COMISION=?, "
			+ "COMISION_PAGADA=?, COMISION_A_PAGAR=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, "
			+ "PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?";
	
	/**
	 * Soft delete for pending-previous-month rows; construirDelMESES prepares the same text.
	 */
	public static final String Q_TBCP_MESES_DEL = "UPDATE TBCP_PEND_MESES_ANTERIORES SET ESTADO=0 WHERE ID=?";
	
	//TBCP_AGRUPACION	
	public static final String Q_TBCP_AGRUPACION = "INSERT INTO TBCP_AGRUPACION"
			+ " (NOMBRE, DESCRIPCION)VALUES (?, ?)";

	/**
	 * Two columns, NOMBRE and DESCRIPCION, and ID as the third placeholder.
	 */
	public static final String Q_TBCP_AGRUPACION_UP = "UPDATE TBCP_AGRUPACION "
			+ "SET NOMBRE=?, DESCRIPCION=? WHERE ID=?";
	
	/**
	 * Hard delete: unlike most tables here, the TBCP_AGRUPACION row is removed, not marked. A
	 * later update or delete with the same ID matches nothing, and the row cannot be restored
	 * through these statements.
	 */
	public static final String Q_TBCP_AGRUPACION_DEL = "DELETE FROM TBCP_AGRUPACION WHERE ID=?";
	
		
	//TBCP_CARGA_DESCUENTOS	
	public static final String Q_TBCP_CARGA_DESCUENTOS = "INSERT INTO TBCP_CARGA_DESCUENTOS "
			+ "(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO, REFERENCIA, ESTADO, PERIODO)"
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Nine columns ending REFERENCIA, ESTADO, PERIODO, with ID tenth. That order is the reverse of
	 * TBCP_ASEGURADOS for the last three, so a value passed in the wrong slot lands silently in
	 * another numeric column.
	 */
	public static final String Q_TBCP_CARGA_DESCUENTOS_UP = "UPDATE TBCP_CARGA_DESCUENTOS "
			+ "SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, MONTO=?, MOTIVO=?, "
			+ "REFERENCIA=?, ESTADO=?, PERIODO=? WHERE ID=?";
			
	/**
	 * Soft delete for a loaded discount: the MONTO stays recorded and ESTADO becomes 0.
	 */
	public static final String Q_TBCP_CARGA_DESCUENTOS_DEL = "UPDATE TBCP_CARGA_DESCUENTOS SET ESTADO=0 WHERE ID=?";
	
	//TBCP_CLAWBACK	
	public static final String Q_TBCP_CLAWBACK = "INSERT INTO TBCP_CLAWBACK "
			+ "(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE,"
			+ "FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, "
			+ " NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, "
			+ " BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, "
			+ "PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)"
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * All 33 clawback columns, with CLAWBACK and COMISION_PENDIENTE at 24 and 25 and ID at 34.
	 * construirUpCLAWBACK binds to this layout from its own copy.
	 */
	public static final String Q_TBCP_CLAWBACK_UP = "UPDATE TBCP_CLAWBACK "
			+ "SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "
			+ "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, "
			+ "TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, "
			+ "PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, COMISION=?, CLAWBACK=?, "
			+ "COMISION_PENDIENTE=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, "
			+ "PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?";
	
	/**
	 * Soft delete for clawback rows: ESTADO 0, the amounts kept.
	 */
	public static final String Q_TBCP_CLAWBACK_DEL = "UPDATE TBCP_CLAWBACK SET ESTADO=0 WHERE ID=?";	
	
	//TBCP_EJECUTIVO_BAJA	
	public static final String Q_TBCP_EJECUTIVOB = "INSERT INTO TBCP_EJECUTIVO_BAJA (CODIGO_TP, NOMBRE, ESTADO)"
			+ "VALUES (?, ?, ?)";

	/**
	 * The executive's name lives in the column NOMBRE, not NOMBRE_EJECUTIVO as in the wider
	 * tables. ID binds fourth.
	 */
	public static final String Q_TBCP_EJECUTIVOB_UP = "UPDATE TBCP_EJECUTIVO_BAJA SET CODIGO_TP=?, NOMBRE=?, ESTADO=?"
			+ " WHERE ID=?";
			
	/**
	 * Soft delete for the low-executive list; the CODIGO_TP entry stays in the table with ESTADO
	 * 0.
	 */
	public static final String Q_TBCP_EJECUTIVOB_DEL = "UPDATE TBCP_EJECUTIVO_BAJA SET ESTADO=0 WHERE ID=?";	


	//TBCP_EJECUTIVO_B_VN	
	public static final String Q_TBCP_EJECUTIVO_B_VN = "INSERT INTO TBCP_EJECUTIVO_B_VN "
			+ "(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, "
			+ "CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, "
			+ "ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, "
			+ "NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, "
			+ "BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, PERIODO, "
			+ "ESTADO, REFERENCIA)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
			+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	

	/**
	 * Twenty-seven columns and ID as placeholder 28. There is no ORDEN_TRABAJO here, so TELEFONO
	 * is the tenth column rather than the eleventh, and ESTADO precedes REFERENCIA at the end.
	 * Indexes copied from the 33-column builders would be off by one.
	 */
	public static final String Q_TBCP_EJECUTIVO_B_VN_UP = "UPDATE TBCP_EJECUTIVO_B_VN SET CODIGO_TP=?, "
			+ "NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "
			+ "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, TELEFONO=?, ANEXO=?, "
			+ "TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, "
			+ "NOMBRE_PLAN=?, PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, "
			+ "EXCEPCION=?, BASE_PAGO=?, COMISION=?, COMISION_PAGADA=?, COMISION_PENDIENTE=?, "
			+ "PERIODO=?, ESTADO=?, REFERENCIA=?  WHERE ID=?";
			
	/**
	 * Soft delete for TBCP_EJECUTIVO_B_VN: ESTADO 0, the commission figures kept.
	 */
	public static final String Q_TBCP_EJECUTIVO_B_VN_DEL = "UPDATE TBCP_EJECUTIVO_B_VN SET ESTADO=0 WHERE ID=?";	

	//TBCP_EJECUTIVO_B_RF	
	public static final String Q_TBCP_EJECUTIVO_B_RF = "INSERT INTO TBCP_EJECUTIVO_B_RF "
			+ "(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, "
			+ "CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE,"
			+ " ORDEN, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT,"
			+ " VALOR_ACT, DIFERENCIA, COMENTARIO, MONTO_MENS, BASE_PAGO, COMISION_PENDIENTE,"
			+ " PERIODO, ESTADO, REFERENCIA)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
			+ " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	

	/**
	 * Twenty-three columns with ORDEN tenth and ID as placeholder 24. The builder binds ORDEN as
	 * an int, unlike ORDEN_TRABAJO elsewhere.
	 */
	public static final String Q_TBCP_EJECUTIVO_B_RF_UP = "UPDATE TBCP_EJECUTIVO_B_RF SET CODIGO_TP=?, "
			+ "NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "
			+ "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN=?, TIPO_TRANSACCION=?, "
			+ "NOMBRE_PRODUCTO=?, PLAZO_CONTRATO=?, VALOR_ANT=?, VALOR_ACT=?, DIFERENCIA=?, "
			+ "COMENTARIO=?, MONTO_MENS=?, BASE_PAGO=?, COMISION_PENDIENTE=?, PERIODO=?, ESTADO=?, "
			+ "REFERENCIA=?  WHERE ID=?";
			
	/**
	 * Soft delete for TBCP_EJECUTIVO_B_RF rows.
	 */
	public static final String Q_TBCP_EJECUTIVO_B_RF_DEL = "UPDATE TBCP_EJECUTIVO_B_RF SET ESTADO=0 WHERE ID=?";		
	
	
	//TBCP_PEND_PAGO_VENTAS_NUEVAS
	public static final String Q_TBCP_PAGO_VENTAS_NUEVAS = "INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS"
			+ " (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, "
			+ "NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, "
			+ "TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, "
			+ "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, "
			+ "COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, "
			+ "PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)VALUES (?, ?, ?, ?, ?, ?, ?, "
			+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Thirty-three columns with COMISION_PAGADA and COMISION_PENDIENTE at 24 and 25, and ID at 34.
	 * The shared 33-column layouts differ only in those two positions, so check them first when
	 * copying bindings between tables.
	 */
	public static final String Q_TBCP_PAGO_VENTAS_NUEVAS_UP = "UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS "
			+ "SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "
			+ "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, "
			+ "TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, "
			+ "PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, COMISION=?, "
			+ "COMISION_PAGADA=?, COMISION_PENDIENTE=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, "
			+ "PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? "
			+ "WHERE ID=?";
	
	/**
	 * Soft delete for pending new-sale payments; the split string still reads as one statement
	 * once concatenated.
	 */
	public static final String Q_TBCP_PAGO_VENTAS_NUEVAS_DEL = "UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS "
			+ "SET ESTADO=0 WHERE ID=?";
		
	//TBCP_RENOVACION_M
	public static final String Q_TBCP_RENOVACION_M = "INSERT INTO TBCP_RENOVACION_M "
			+ "(MES, DIA, FECHA_SUB_ANTERIOR, MESES_PEND, TIPO_FACT_SUBSIDIO, TIPO_SUBSIDIO, "
			+ "ID_TIPO_FACT_SUB, ANULADA, ANEXO, TELEFONO, AGENCIA, NOMBRE_AGENCIA, "
			+ "TIPO_CLIENTE, NIT, NUMERO_CLIENTE, NOMBRE_CLIENTE, PROMOCION, MESES_PROMOCION, "
			+ "COD_PLAN_VOZ, PLAN_VOZ, CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, "
			+ "COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO, UPGRADE,"
			+ " MONTO_RENOVACION, ESTATUS_CONTRATO, COMISION_COMERCIAL, COMISION_SOPORTE, "
			+ "PERIODO, ESTADO, MENSAJE, FECHA,CO_SOPORTE)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
			+ " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";


    /************************************************************************
       Renovaciones MOVILES
    ***********************************************************************/
    public static final String Q_TBCP_RENOVACION_M_UP = "UPDATE TBCP_RENOVACION_M SET "+
      "MES=?, DIA=?, FECHA_SUB_ANTERIOR=?, MESES_PEND=?, TIPO_FACT_SUBSIDIO=?, TIPO_SUBSIDIO=?, "+
      "ID_TIPO_FACT_SUB=?, ANULADA=?, ANEXO=?, TELEFONO=?, "+
      "AGENCIA=?, NOMBRE_AGENCIA=?, TIPO_CLIENTE=?, NIT=?, NUMERO_CLIENTE=?, "+
      "NOMBRE_CLIENTE=?, PROMOCION=?, MESES_PROMOCION=?, COD_PLAN_VOZ=?, PLAN_VOZ=?, "+
      "CUOTA_MENSUAL=?, COD_EJECUTIVO_SOPORTE=?, NOM_EJECUTIVO_SOPORTE=?, COD_EJECUTIVO_COMERCIAL=?, EJE_COM_CONFIRMADO=?, "+
      "SEGMENTO=?, UPGRADE=?, MONTO_RENOVACION=?, ESTATUS_CONTRATO=?, COMISION_COMERCIAL=?, "+
      "COMISION_SOPORTE=?, PERIODO=?, ESTADO=?, MENSAJE=?, FECHA=?, "+
      "CO_SOPORTE=? "+
      "WHERE ID=?";
    /**
     * Soft delete for mobile renewals, prepared by construirDelRENOVACION_M. The UPDATE above
     * lists 36 columns, with CO_SOPORTE last and ID as placeholder 37.
     */
    public static final String Q_TBCP_RENOVACION_M_DEL = "UPDATE TBCP_RENOVACION_M SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          Segunda facturación 
     ***************************************************************************/
    public static final String Q_TBCP_SEGUNDA_FAC = "INSERT INTO TBCP_SEGUNDA_FAC ("+
      "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, "+
      "CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, "+
      "TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, "+
      "CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, "+
      "EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, "+
      "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, "+
      "PERIODO, REFERENCIA, ESTADO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?)";
      
    /**
     * Prepared directly by construirUpSEGUNDA_FAC, so an edit here changes that builder: 33
     * columns, with COMISION_PAGADA and COMISION_A_PAGAR at 24 and 25, and ID at 34.
     */
    public static final String Q_TBCP_SEGUNDA_FAC_UP = "UPDATE TBCP_SEGUNDA_FAC SET "+
      "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, "+
      "COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "+
      "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, "+
      "ORDEN_TRABAJO=?, TELEFONO=?, "+
      "ANEXO=?, TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, "+
      "CODIGO_PLAN=?, NOMBRE_PLAN=?, PLAZO_CONTRATO=?, "+
      "MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, "+
      "COMISION=?, COMISION_PAGADA=?, COMISION_A_PAGAR=?, "+
      "ESTADO_INSTALACION=?, ESTADO_ORDEN=?, "+
      "ESTADO_LIN_SERV=?, PAGO_MENSUALIDAD=?, NUM_FACTURA=?, "+
      "PERIODO=?, REFERENCIA=?, ESTADO=? "+
      "WHERE ID=?";
    
    /**
     * Soft delete used by construirDelSEGUNDA_FAC.
     */
    public static final String Q_TBCP_SEGUNDA_FAC_DEL = "UPDATE TBCP_SEGUNDA_FAC SET ESTADO=0 WHERE ID=?";
      
    /***************************************************************************
          USUARIOS
     ***************************************************************************/
    public static final String Q_TBCP_USUARIOS = "INSERT INTO TBCP_USUARIO ("+
      "USERNAME, ESTADO)"+
      "VALUES (?, ?)";
    /**
     * Used by construirUpUSUARIOS: USERNAME, ESTADO, then ID.
     */
    public static final String Q_TBCP_USUARIOS_UP = "UPDATE TBCP_USUARIO SET "+
      "USERNAME=?, ESTADO=? "+
      "WHERE ID=?";
    /**
     * Hard delete aimed at TBCP_USUARIO_ROL, while the insert and update above write TBCP_USUARIO.
     * Its ID must therefore come from the role table, and construirDelUSUARIOS prepares exactly
     * this text.
     */
    public static final String Q_TBCP_USUARIOS_DEL = "DELETE TBCP_USUARIO_ROL WHERE ID=?";
    
    /***************************************************************************
          FUNCIONES
     ***************************************************************************/
    public static final String Q_TBCP_FUNCIONES = "INSERT INTO TBCP_FUNCION ("+
      "NOMBRE)"+
      "VALUES (?)";
    /**
     * Only NOMBRE can change, with ID as the second placeholder; construirUpFUNCIONES uses this
     * constant.
     */
    public static final String Q_TBCP_FUNCIONES_UP = "UPDATE TBCP_FUNCION SET "+
      "NOMBRE=? WHERE ID=?";
    /**
     * Soft delete through ESTADO, although the insert above writes only NOMBRE. A new function row
     * starts with whatever ESTADO the table supplies when the column is omitted.
     */
    public static final String Q_TBCP_FUNCIONES_DEL = "UPDATE TBCP_FUNCION SET ESTADO=0 WHERE ID=?";
    /***************************************************************************
          PERMISO
     ***************************************************************************/
    public static final String Q_TBCP_PERMISOS = "INSERT INTO TBCP_PERMISO ("+
      "IDFUNCION, IDUSUARIO)"+
      "VALUES (?, ?)";
    /**
     * Rewrites both link columns of a permission, with ID third; construirUpPERMISOS prepares it.
     */
    public static final String Q_TBCP_PERMISOS_UP = "UPDATE TBCP_PERMISO SET "+
      "IDFUNCION=?, IDUSUARIO=? WHERE ID=?";
    /**
     * Hard delete: the user-to-function link row is removed outright.
     */
    public static final String Q_TBCP_PERMISOS_DEL = "DELETE FROM TBCP_PERMISO WHERE ID=?";
    
    /***************************************************************************
          PAGO RENOVACIONES FIJAS
     ***************************************************************************/    
    public static final String Q_TBCP_PAGO_RENOVF = "INSERT INTO TBCP_PEND_PAGO_RENOV_FIJAS ("+
      "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, "+
      "CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, "+
      "TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, "+
      "DIFERENCIA, COMENTARIO, MONTO_MENSUAL, BASE_PAGO, COMISION_PENDIENTE, "+
      "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, "+
      "REFERENCIA)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?)";
      
    /**
     * Twenty-six columns of TBCP_PEND_PAGO_RENOV_FIJAS, with ID as placeholder 27.
     * construirUpPAGO_RENOVF prepares this constant, so the column order here and its set calls
     * must stay aligned.
     */
    public static final String Q_TBCP_PAGO_RENOVF_UP = "UPDATE TBCP_PEND_PAGO_RENOV_FIJAS SET "+
      "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, "+
      "CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, NUM_ORDEN=?, "+
      "TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, PLAZO_CONTRATO=?, VALOR_ANT_USD=?, VALOR_ACT_USD=?, "+
      "DIFERENCIA=?, COMENTARIO=?, MONTO_MENSUAL=?, BASE_PAGO=?, COMISION_PENDIENTE=?, "+
      "ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, ESTADO=?, PERIODO=?, "+
      "REFERENCIA=?" +
      " WHERE ID=?";
    
    /**
     * Soft delete used by construirDelPAGO_RENOVF.
     */
    public static final String Q_TBCP_PAGO_RENOVF_DEL = "UPDATE TBCP_PEND_PAGO_RENOV_FIJAS SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          PENDIENTES ANTERIORES FIJAS
     ***************************************************************************/    
    public static final String Q_TBCP_PEND_ANT_F = "INSERT INTO TBCP_PEND_ANTERIORES_FIJAS ("+
      "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, "+
      "CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, "+
      "TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, "+
      "DIFERENCIA, COMENTARIO, MONTO_MENSUAL, BASE_PAGO, COMISION_PENDIENTE, "+
      "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, "+
      "REFERENCIA)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?)";
      
    /**
     * Same 26-column list as the fixed-renewal payment table but for TBCP_PEND_ANTERIORES_FIJAS,
     * with ID 27. construirUpPEND_ANT_F prepares its own literal of this text.
     */
    public static final String Q_TBCP_PEND_ANT_F_UP = "UPDATE TBCP_PEND_ANTERIORES_FIJAS SET "+
      "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, "+
      "CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, NUM_ORDEN=?, "+
      "TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, PLAZO_CONTRATO=?, VALOR_ANT_USD=?, VALOR_ACT_USD=?, "+
      "DIFERENCIA=?, COMENTARIO=?, MONTO_MENSUAL=?, BASE_PAGO=?, COMISION_PENDIENTE=?, "+
      "ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, ESTADO=?, PERIODO=?, "+
      "REFERENCIA=? WHERE ID=?";
    
    /**
     * Soft delete for pending previous fixed rows.
     */
    public static final String Q_TBCP_PEND_ANT_F_DEL = "UPDATE TBCP_PEND_ANTERIORES_FIJAS SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          BLOQUEO
     ***************************************************************************/
    public static final String Q_TBCP_BLOQUEO = "INSERT INTO TBCP_BLOQUEO("+
      "PERIODO, CATALOGO, ESTADO)"+
      "VALUES (?, ?, ?)";
    /**
     * Three columns, PERIODO, CATALOGO and ESTADO, with ID fourth.
     */
    public static final String Q_TBCP_BLOQUEO_UP = "UPDATE TBCP_BLOQUEO SET "+
      "PERIODO=?, CATALOGO=?, ESTADO=? WHERE ID=?";
    /**
     * Soft delete for a period lock row: ESTADO 0 rather than removal.
     */
    public static final String Q_TBCP_BLOQUEO_DEL = "UPDATE TBCP_BLOQUEO SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          SEGMENTO
     ***************************************************************************/
    public static final String Q_TBCP_SEGMENTO = "INSERT INTO TBCP_SEGMENTO("+
      "NOMBRE, AGRUPACION, DESCRIPCION)"+
      "VALUES (?, ?, ?)";
    /**
     * The bono table takes SEGMENTO, COMISION and LIMITE. The builders bind COMISION as int and
     * LIMITE as String.
     */
    public static final String Q_TBCP_SEGMENTO_BONO = "INSERT INTO TBCP_SEGMENTO_BONO("+
      "SEGMENTO, COMISION, LIMITE)"+
      "VALUES (?, ?, ?)";
    /**
     * Same three-column layout as the bono table, for the support table.
     */
    public static final String Q_TBCP_SEGMENTO_SOPORTE = "INSERT INTO TBCP_SEGMENTO_SOPORTE("+
      "SEGMENTO, COMISION, LIMITE)"+
      "VALUES (?, ?, ?)";
      
    /**
     * NOMBRE, AGRUPACION and DESCRIPCION, with ID fourth; ESTADO is absent because segments are
     * deleted outright below.
     */
    public static final String Q_TBCP_SEGMENTO_UP = "UPDATE TBCP_SEGMENTO SET "+ 
      "NOMBRE=?, AGRUPACION=?, DESCRIPCION=? WHERE ID=?";
    /**
     * Bono row update: the three columns, then ID.
     */
    public static final String Q_TBCP_SEGMENTO_UP_BONO = "UPDATE TBCP_SEGMENTO_BONO SET "+ 
      "SEGMENTO=?, COMISION=?, LIMITE=? WHERE ID=?";
    /**
     * Support row update with the same layout as the bono update.
     */
    public static final String Q_TBCP_SEGMENTO_UP_SOPORTE = "UPDATE TBCP_SEGMENTO_SOPORTE SET "+
      "SEGMENTO=?, COMISION=?, LIMITE=? WHERE ID=?";

    /**
     * Hard delete of a segment row.
     */
    public static final String Q_TBCP_SEGMENTO_DEL = "DELETE FROM TBCP_SEGMENTO WHERE ID=?";
    /**
     * Hard delete of a segment bono row.
     */
    public static final String Q_TBCP_SEGMENTO_DEL_BONO = "DELETE FROM TBCP_SEGMENTO_BONO WHERE ID=?";
    /**
     * Hard delete of a segment support row.
     */
    public static final String Q_TBCP_SEGMENTO_DEL_SOPORTE = "DELETE FROM TBCP_SEGMENTO_SOPORTE WHERE ID=?";
    /**
     * Hard delete of a workflow limit. delLIMITESOP prepares this constant and construirDelLimites
     * prepares an identical literal.
     */
    public static final String Q_TBCP_DEL_LIMITES = "DELETE FROM TBCP_WF_LIMITES WHERE ID=?";
    
    /*******************************************************************************************
     * Agrupacion Moviles     
     *******************************************************************************************/
    public static final String Q_TBCP_SEGMENTO_M = "INSERT INTO TBCP_SEGMENTO_M("+
      "NOMBRE, AGRUPACION_M, DESCRIPCION, ESTADO)"+
      "VALUES (?, ?, ?, ?)";
      
    /**
     * Writes ESTADO along with the other three columns, with ID fifth. A segment set to 0 by the
     * delete below can be reactivated by passing a nonzero ESTADO here.
     */
    public static final String Q_TBCP_SEGMENTO_M_UP = "UPDATE TBCP_SEGMENTO_M SET "+ 
      "NOMBRE=?, AGRUPACION_M=?, DESCRIPCION=?, ESTADO=? WHERE ID=?";
      
    /**
     * Soft delete for mobile segments.
     */
    public static final String Q_TBCP_SEGMENTO_M_DEL = "UPDATE TBCP_SEGMENTO_M SET ESTADO=0 WHERE ID=?";
      
    /***************************************************************************
          Agrupación de Segmentos Fijas
     ***************************************************************************/
    public static final String Q_TBCP_SEGMENTO_F = "INSERT INTO TBCP_SEGMENTO_F("+
      "NOMBRE, AGRUPACION_F, DESCRIPCION, ESTADO)"+
      "VALUES (?, ?, ?, ?)";
    /**
     * Fixed-segment update: NOMBRE, AGRUPACION_F, DESCRIPCION, ESTADO, then ID fifth.
     */
    public static final String Q_TBCP_SEGMENTO_F_UP = "UPDATE TBCP_SEGMENTO_F SET "+ 
      "NOMBRE=?, AGRUPACION_F=?, DESCRIPCION=?, ESTADO=? WHERE ID=?";
    /**
     * Soft delete for fixed segments.
     */
    public static final String Q_TBCP_SEGMENTO_F_DEL = "UPDATE TBCP_SEGMENTO_F SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          PORCENTAJE POR EJECUTIVO
     ***************************************************************************/
    public static final String Q_TBCP_POR_EJECUTIVO = "INSERT INTO TBCP_PORCENTAJE_EJECUTIVO("+ 
      "AGRUPACION_M, EJECUTIVO, VENCIDO, VIGENTE, DESCRIPCION, ESTADO)"+
      "VALUES (?, ?, ?, ?, ?, ?)";
      
    /**
     * Six columns, with VENCIDO and VIGENTE as numbers, and ID seventh.
     */
    public static final String Q_TBCP_POR_EJECUTIVO_UP = "UPDATE TBCP_PORCENTAJE_EJECUTIVO SET "+ 
      "AGRUPACION_M=?, EJECUTIVO=?, VENCIDO=?, VIGENTE=?, DESCRIPCION=?, ESTADO=? WHERE ID=?";

    /**
     * Soft delete for per-executive percentages.
     */
    public static final String Q_TBCP_POR_EJECUTIVO_DEL = "UPDATE TBCP_PORCENTAJE_EJECUTIVO SET ESTADO=0 WHERE ID=?";

    /***************************************************************************
          Porcentajes sobre plazo de venta nueva
     ***************************************************************************/
    public static final String Q_TBCP_POR_VN = "INSERT INTO TBCP_PORCENTAJE_VENTA_NUEVA("+
      "AGRUPACION, PLAZO, PORCENTAJE, DESCRIPCION, MAYOR, ESTADO)"+
      "VALUES (?, ?, ?, ?, ?, ?)";
    
    /**
     * Six columns with ID seventh; the builders bind MAYOR as an int in this table.
     */
    public static final String Q_TBCP_POR_VN_UP = "UPDATE TBCP_PORCENTAJE_VENTA_NUEVA SET "+ 
      "AGRUPACION=?, PLAZO=?, PORCENTAJE=?, DESCRIPCION=?, MAYOR=?, ESTADO=? WHERE ID=?";
      
    /**
     * Soft delete for new-sale term percentages.
     */
    public static final String Q_TBCP_POR_VN_DEL = "UPDATE TBCP_PORCENTAJE_VENTA_NUEVA SET ESTADO=0 WHERE ID=?";

    /***************************************************************************
          Porcentajes sobre plazo de renovaciones
     ***************************************************************************/
    public static final String Q_TBCP_POR_RENOVA = "INSERT INTO TBCP_PORCENTAJE_RENOVACION("+
      "AGRUPACION_F, PLAZO, IGUAL, DOWNGRADE, MAYOR, DESCRIPCION, "+
      "ESTADO)"+
      "VALUES (?, ?, ?, ?, ?, ?, ?)";

    /**
     * Seven columns with ID as placeholder 8. The builders bind MAYOR here as a String, unlike the
     * new-sale percentage table, so values are not interchangeable between the two.
     */
    public static final String Q_TBCP_POR_RENOVA_UP = "UPDATE TBCP_PORCENTAJE_RENOVACION SET "+ 
      "AGRUPACION_F=?, PLAZO=?, IGUAL=?, DOWNGRADE=?, MAYOR=?, DESCRIPCION=?, "+
      "ESTADO=? WHERE ID=?";
      
    /**
     * Soft delete for renewal term percentages.
     */
    public static final String Q_TBCP_POR_RENOVA_DEL = "UPDATE TBCP_PORCENTAJE_RENOVACION SET ESTADO=0 WHERE ID=?";
    
    
    /*******************************************************************************************
     * Resumen por ejecutivo
     *******************************************************************************************/
    public static final String Q_TBCP_RESUMEN_EJECUTIVO = "INSERT INTO TBCP_RESUMEN_EJECUTIVO("+
      "CODIGO_TP, EJECUTIVO, VENTAS_MES, CLAWBACK, RENOVACIONES_F, "+
      "DESCUENTOS, COMISIONES_MESES_VN, COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, "+
      "R_SOPORTE, COMISION_TOTAL, ESTADO, PERIODO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?)";
      
    /**
     * Fourteen columns of the per-executive summary, with ID as placeholder 15.
     */
    public static final String Q_TBCP_RESUMEN_EJECUTIVO_UP = "UPDATE TBCP_RESUMEN_EJECUTIVO SET "+ 
      "CODIGO_TP=?, EJECUTIVO=?, VENTAS_MES=?, CLAWBACK=?, RENOVACIONES_F=?, "+
      "DESCUENTOS=?, COMISIONES_MESES_VN=?, COMISIONES_MESES_RF=?, AJUSTES=?, R_COMERCIAL=?, "+
      "R_SOPORTE=?, COMISION_TOTAL=?, ESTADO=?, PERIODO=? WHERE ID=?";
    
    /**
     * Soft delete for executive summary rows.
     */
    public static final String Q_TBCP_RESUMEN_EJECUTIVO_DEL = "UPDATE TBCP_RESUMEN_EJECUTIVO SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          Resumen por Coordinacion 
     ***************************************************************************/
    public static final String Q_TBCP_RESUMEN_COORDINACION = "INSERT INTO TBCP_RESUMEN_COORDINACION("+
      "COORDINACION,VENTAS_MES, CLAWBACK, RENOVACIONES_F, "+
      "DESCUENTOS, COMISIONES_MESES_VN, COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, "+
      "R_SOPORTE, COMISION_TOTAL, ESTADO, PERIODO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?)";
    /**
     * Thirteen columns, with COORDINACION in place of CODIGO_TP and EJECUTIVO, so every following
     * index is one lower than in the executive summary. ID is the fourteenth placeholder.
     */
    public static final String Q_TBCP_RESUMEN_COORDINACION_UP = "UPDATE TBCP_RESUMEN_COORDINACION SET "+ 
      "COORDINACION=?, VENTAS_MES=?, CLAWBACK=?, RENOVACIONES_F=?, "+
      "DESCUENTOS=?, COMISIONES_MESES_VN=?, COMISIONES_MESES_RF=?, AJUSTES=?, R_COMERCIAL=?, "+
      "R_SOPORTE=?, COMISION_TOTAL=?, ESTADO=?, PERIODO=? WHERE ID=?";
    
    /**
     * Soft delete for coordination summary rows.
     */
    public static final String Q_TBCP_RESUMEN_COORDINACION_DEL = "UPDATE TBCP_RESUMEN_COORDINACION SET ESTADO=0 WHERE ID=?";

    /***************************************************************************
          Resumen por Gerencia
     ***************************************************************************/
    public static final String Q_TBCP_RESUMEN_GERENCIA = "INSERT INTO TBCP_RESUMEN_GERENCIA("+
      "GERENCIA, VENTAS_MES, CLAWBACK, RENOVACIONES_F, "+
      "DESCUENTOS, COMISIONES_MESES_VN, COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, "+
      "R_SOPORTE, COMISION_TOTAL, ESTADO, PERIODO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?)";
      
    /**
     * Same layout as the coordination summary with GERENCIA first; ID is placeholder 14.
     */
    public static final String Q_TBCP_RESUMEN_GERENCIA_UP = "UPDATE TBCP_RESUMEN_GERENCIA SET "+ 
      "GERENCIA=?, VENTAS_MES=?, CLAWBACK=?, RENOVACIONES_F=?, "+
      "DESCUENTOS=?, COMISIONES_MESES_VN=?, COMISIONES_MESES_RF=?, AJUSTES=?, R_COMERCIAL=?, "+
      "R_SOPORTE=?, COMISION_TOTAL=?, ESTADO=?, PERIODO=? WHERE ID=?";
    
    /**
     * Soft delete for management summary rows.
     */
    public static final String Q_TBCP_RESUMEN_GERENCIA_DEL = "UPDATE TBCP_RESUMEN_GERENCIA SET ESTADO=0 WHERE ID=?";
    
    /**************************************************************************
         Cargar de resultado de Indicadores
    ***************************************************************************/
    public static final String Q_TBCP_INDICADOR = "INSERT INTO TBCP_INDICADORES("+
      "CODIGO_TP, NOMBRE_EJECUTIVO, SEGMENTO, KPI, META, "+
      "ESTADO, PERIODO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?)";
    /**
     * Prepared by construirUpINDICADOR: seven columns, with ID eighth.
     */
    public static final String Q_TBCP_INDICADOR_UP = "UPDATE TBCP_INDICADORES SET "+ 
      "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, SEGMENTO=?, KPI=?, META=?, "+
      "ESTADO=?, PERIODO=? WHERE ID=?";
      
    /**
     * Soft delete used by construirDelINDICADOR.
     */
    public static final String Q_TBCP_INDICADOR_DEL = "UPDATE TBCP_INDICADORES SET ESTADO=0 WHERE ID=?";


    /***************************************************************************************
          CARGAR PRODUCTOS SIN COMISION
     ***************************************************************************************/
    public static final String Q_TBCP_PRODUCTOS = "INSERT INTO TBCP_PROD_SIN_COMISION("+ 
      "CODIGO, NOMBRE, ESTADO)"+
      "VALUES (?, ?, ?)";
    /**
     * Used by construirUpPRODUCTOS: CODIGO, NOMBRE, ESTADO, then ID fourth.
     */
    public static final String Q_TBCP_PRODUCTOS_UP = "UPDATE TBCP_PROD_SIN_COMISION SET "+ 
      "CODIGO=?, NOMBRE=?, ESTADO=? WHERE ID=?";
    /**
     * Soft delete used by construirDelPRODUCTOS.
     */
    public static final String Q_TBCP_PRODUCTOS_DEL = "UPDATE TBCP_PROD_SIN_COMISION SET ESTADO=0 WHERE ID=?";
    
    /*******************************************************************************************
          Preseleccion de Ajustes
     *******************************************************************************************/
    public static final String Q_TBCP_PRES_AJUSTES = "INSERT INTO TBCP_AJUSTES("+
      "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, "+
      "CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, "+
      "TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, "+
      "CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, "+
      "EXCEPCION, BASE_PAGO, COMISION, AJUSTE, COMISION_PENDIENTE, "+
      "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, "+
      "PERIODO, REFERENCIA, ESTADO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?)";

    /**
     * Thirty-three adjustment columns, with AJUSTE and COMISION_PENDIENTE at 24 and 25 and ID at
     * 34. construirUpPRES_AJUSTES prepares this constant.
     */
    public static final String Q_TBCP_PRES_AJUSTES_UP =
            "UPDATE TBCP_AJUSTES SET "
                    + "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, "
                    + "FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, "
                    + "NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, "
                    + "EXCEPCION=?, BASE_PAGO=?, COMISION=?, AJUSTE=?, COMISION_PENDIENTE=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, "
                    + "ESTADO_LIN_SERV=?, PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?";
    /**
     * Workflow limit update: OPERACION, DIAINICIAL, DIAFINAL, TIPO, ESTADO, then ID sixth.
     * construirUpPRES_LIMITES binds the middle four as ints.
     */
    public static final String Q_TBCP_LIMITE_UP = "UPDATE TBCP_WF_LIMITES SET"
            + " OPERACION=?, DIAINICIAL=?, DIAFINAL=?, TIPO=?, ESTADO=? WHERE ID=?";
    /**
     * Soft delete used by construirDelPRES_AJUSTES.
     */
    public static final String Q_TBCP_PRES_AJUSTES_DEL =
            "UPDATE TBCP_AJUSTES SET ESTADO=0 WHERE ID=?";
    /**
     * Soft delete for TBCP_RM_TEMPORAL, the only statement in this class that names that table.
     */
    public static final String Q_TBCP_RM_TEMPORAL_DEL =
            "UPDATE TBCP_RM_TEMPORAL SET ESTADO=0 WHERE ID=?";
    /**
     * Prepares the new-sale insert with the 31 values in column order. The seven Double parameters
     * are unboxed by setDouble, so a null one throws NullPointerException rather than storing SQL
     * NULL, and it is the one builder that closes its statement before letting that escape.
     */
    public static ResultadoPrepararInsert construirVENTAN(int ANIO, int MES, int DIA, String SISTEMA, String GERENTE_TB_CONFIRMADO, String COORDINADOR_TB_CONFIRMADO, String VENDEDOR_TB_CONFIRMADO, String CODIGO_TP, String COD_CLIENTE, String CLIENTE, String PRODUCTO_TB, String ANE_INS, String TELEFONO, String COD_VENTA, String NOMBRE_VENTA, Double SUM_OF_MONTO_VENTA_USD, int MAX_OF_MESES_CONTRATO, String TRANSACCION, String SEGMENTO, int PERIODO, int ESTADO, String USUARIO, String COMENTARIO, String EXCEPCION, String RENOVACION, Double BASE_PAGO, Double COMISION, Double COMISION_A_PAGAR, Double COMISION_PENDIENTE, Double ALCANCE_META, Double KPI, Connection conn) {

        try {
            // Literal copy of Q_TBCP_VENTAN. If preparing fails, no statement exists yet and
            // control goes straight to the SQLException handler.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_VENTA_NUEVA(ANIO, MES, DIA, SISTEMA, GERENTE_TB_CONFIRMADO, COORDINADOR_TB_CONFIRMADO, VENDEDOR_TB_CONFIRMADO,CODIGO_TP, COD_CLIENTE, CLIENTE, PRODUCTO_TB, ANE_INS, TELEFONO, COD_VENTA, NOMBRE_VENTA,SUM_OF_MONTO_VENTA_USD, MAX_OF_MESES_CONTRATO, TRANSACCION, SEGMENTO, PERIODO, ESTADO, USUARIO, COMENTARIO, EXCEPCION,RENOVACION, BASE_PAGO, COMISION, COMISION_A_PAGAR, COMISION_PENDIENTE, ALCANCE_META, KPI) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // This inner guard is there because binding can throw a RuntimeException, such as the
            // NullPointerException from a null Double. The guard closes the prepared statement
            // before the exception leaves.
            try {
            stmt.setInt(1, ANIO);
            stmt.setInt(2, MES);
            stmt.setInt(3, DIA);
            stmt.setString(4, SISTEMA);
            stmt.setString(5, GERENTE_TB_CONFIRMADO);
            stmt.setString(6, COORDINADOR_TB_CONFIRMADO);
            stmt.setString(7, VENDEDOR_TB_CONFIRMADO);
            stmt.setString(8, CODIGO_TP);
            stmt.setString(9, COD_CLIENTE);
            stmt.setString(10, CLIENTE);
            stmt.setString(11, PRODUCTO_TB);
            stmt.setString(12, ANE_INS);
            stmt.setString(13, TELEFONO);
            stmt.setString(14, COD_VENTA);
            stmt.setString(15, NOMBRE_VENTA);
            // First boxed parameter. A null amount here is the case the inner catch handles, since
            // setDouble needs a primitive.
            stmt.setDouble(16, SUM_OF_MONTO_VENTA_USD);
            stmt.setInt(17, MAX_OF_MESES_CONTRATO);
            stmt.setString(18, TRANSACCION);
            stmt.setString(19, SEGMENTO);
            stmt.setInt(20, PERIODO);
            stmt.setInt(21, ESTADO);
            stmt.setString(22, USUARIO);
            stmt.setString(23, COMENTARIO);
            stmt.setString(24, EXCEPCION);
            stmt.setString(25, RENOVACION);
            stmt.setDouble(26, BASE_PAGO);
            stmt.setDouble(27, COMISION);
            stmt.setDouble(28, COMISION_A_PAGAR);
            stmt.setDouble(29, COMISION_PENDIENTE);
            stmt.setDouble(30, ALCANCE_META);
            stmt.setDouble(31, KPI);
            } catch (RuntimeException e) {
                // A failure while closing is ignored, so the original runtime exception, not a
                // secondary SQLException, reaches the caller.
                try { stmt.close(); } catch (SQLException ignored) { }
                // Rethrown unchanged. A runtime binding failure therefore leaves this method as an
                // exception, not as a code 1 result.
                throw e;
            }
            // Success result: code 0, the bound but unexecuted statement, and "OK" in both text
            // slots. The caller runs it and owns closing it.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            // The SQLException path prints a fixed tag and the exception text to standard output.
            // It then returns code 1 with a null statement and the same text, so the caller must
            // test the code before using the statement.
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Same 31 values and order as construirVENTAN, with the row ID bound last. There is no inner
     * guard here, so a null Double makes setDouble throw NullPointerException out of the method,
     * since only SQLException is caught.
     */
    public static ResultadoPrepararInsert construirUpVENTAN(int ANIO, int MES, int DIA, String SISTEMA, String GERENTE_TB_CONFIRMADO, String COORDINADOR_TB_CONFIRMADO, String VENDEDOR_TB_CONFIRMADO, String CODIGO_TP, String COD_CLIENTE, String CLIENTE, String PRODUCTO_TB, String ANE_INS, String TELEFONO, String COD_VENTA, String NOMBRE_VENTA, Double SUM_OF_MONTO_VENTA_USD, int MAX_OF_MESES_CONTRATO, String TRANSACCION, String SEGMENTO, int PERIODO, int ESTADO, String USUARIO, String COMENTARIO, String EXCEPCION, String RENOVACION, Double BASE_PAGO, Double COMISION, Double COMISION_A_PAGAR, Double COMISION_PENDIENTE, Double ALCANCE_META, Double KPI, int ID, Connection conn) {

        try {
            // Literal copy of Q_TBCP_VENTAN_UP: 31 SET placeholders plus the WHERE key, 32 in all.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_VENTA_NUEVA SET ANIO=?, MES=?, DIA=  ?, SISTEMA=?, GERENTE_TB_CONFIRMADO=?, COORDINADOR_TB_CONFIRMADO=?, VENDEDOR_TB_CONFIRMADO=?, CODIGO_TP=?, COD_CLIENTE=?, CLIENTE=?, PRODUCTO_TB=?, ANE_INS=?, TELEFONO=?, COD_VENTA=?, NOMBRE_VENTA=?, SUM_OF_MONTO_VENTA_USD=?, MAX_OF_MESES_CONTRATO=?, TRANSACCION=?, SEGMENTO=?, PERIODO=?, ESTADO=?, USUARIO=?, COMENTARIO=?, EXCEPCION=?, RENOVACION=?, BASE_PAGO=?, COMISION=?, COMISION_A_PAGAR=?, COMISION_PENDIENTE=?, ALCANCE_META=?, KPI=? WHERE ID=?");
            stmt.setInt(1, ANIO);
            stmt.setInt(2, MES);
            stmt.setInt(3, DIA);
            stmt.setString(4, SISTEMA);
            stmt.setString(5, GERENTE_TB_CONFIRMADO);
            stmt.setString(6, COORDINADOR_TB_CONFIRMADO);
            stmt.setString(7, VENDEDOR_TB_CONFIRMADO);
            stmt.setString(8, CODIGO_TP);
            stmt.setString(9, COD_CLIENTE);
            stmt.setString(10, CLIENTE);
            stmt.setString(11, PRODUCTO_TB);
            stmt.setString(12, ANE_INS);
            stmt.setString(13, TELEFONO);
            stmt.setString(14, COD_VENTA);
            stmt.setString(15, NOMBRE_VENTA);
            // Boxed amount unboxed by setDouble; null throws instead of writing SQL NULL.
            stmt.setDouble(16, SUM_OF_MONTO_VENTA_USD);
            stmt.setInt(17, MAX_OF_MESES_CONTRATO);
            stmt.setString(18, TRANSACCION);
            stmt.setString(19, SEGMENTO);
            stmt.setInt(20, PERIODO);
            stmt.setInt(21, ESTADO);
            stmt.setString(22, USUARIO);
            stmt.setString(23, COMENTARIO);
            stmt.setString(24, EXCEPCION);
            stmt.setString(25, RENOVACION);
            stmt.setDouble(26, BASE_PAGO);
            stmt.setDouble(27, COMISION);
            stmt.setDouble(28, COMISION_A_PAGAR);
            stmt.setDouble(29, COMISION_PENDIENTE);
            stmt.setDouble(30, ALCANCE_META);
            stmt.setDouble(31, KPI);
            // The key must sit on the placeholder after WHERE. Shifting any earlier index would
            // bind a data value to ID and update the wrong row or none.
            stmt.setInt(32, ID);
            // No row count is checked here. Whether ID exists only shows when the caller executes
            // and reads the update count.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Soft delete by ID: the prepared UPDATE leaves every column but ESTADO as it was.
     */
    public static ResultadoPrepararInsert construirDelVENTAN(int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_VENTA_NUEVA SET ESTADO=0 WHERE ID=?");
            // An ID that matches no row is not an error at this stage; executing would simply
            // report zero rows updated.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Prepares a KAM insert. PORCENTAJE and COMISION are primitive doubles, so they cannot be null
     * and are stored as given, with no range check on the percentage.
     */
    public static ResultadoPrepararInsert construirKAM(String CODIGO_TP, String EJECUTIVO, double PORCENTAJE, double COMISION, int ESTADO, int PERIODO, Connection conn) {

        try {
            // Literal copy of Q_TBCP_KAM, so the two must be edited together.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_KAM(CODIGO_TP, EJECUTIVO, PORCENTAJE, COMISION, ESTADO, PERIODO)VALUES (?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, EJECUTIVO);
            stmt.setDouble(3, PORCENTAJE);
            stmt.setDouble(4, COMISION);
            // ESTADO and PERIODO bind as ints at positions 5 and 6, matching the column list
            // order.
            stmt.setInt(5, ESTADO);
            stmt.setInt(6, PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Rewrites all six KAM columns of the row with this ID; there is no partial update, so
     * unchanged values must be passed back in.
     */
    public static ResultadoPrepararInsert construirUpKAM(String CODIGO_TP, String EJECUTIVO, double PORCENTAJE, double COMISION, int ESTADO, int PERIODO, int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_KAM SET CODIGO_TP=?, EJECUTIVO=?, PORCENTAJE=?, COMISION=?, ESTADO=?, PERIODO=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, EJECUTIVO);
            stmt.setDouble(3, PORCENTAJE);
            stmt.setDouble(4, COMISION);
            stmt.setInt(5, ESTADO);
            stmt.setInt(6, PERIODO);
            // ID is the seventh placeholder, after the six SET columns.
            stmt.setInt(7, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Soft delete of one KAM row by ID.
     */
    public static ResultadoPrepararInsert construirDelKAM(int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_KAM SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Binds CODIGO_TP as an int, where the other builders bind it as a String. MONTO and
     * REFERENCIA are boxed Doubles, so a null in either throws NullPointerException out of the
     * method.
     */
    public static ResultadoPrepararInsert construirASEGURADOS(int CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, Double MONTO, String MOTIVO, int PERIODO, Double REFERENCIA, int ESTADO, Connection conn) {

        try {
            // Column order here is PERIODO, REFERENCIA, ESTADO, and the set calls below follow it
            // exactly.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_ASEGURADOS(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO, PERIODO, REFERENCIA, ESTADO)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setInt(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            // MONTO unboxes here; a null value stops the build with an unchecked exception.
            stmt.setDouble(5, MONTO);
            stmt.setString(6, MOTIVO);
            stmt.setInt(7, PERIODO);
            // REFERENCIA is a Double bound as a number at position 8, between PERIODO and ESTADO.
            stmt.setDouble(8, REFERENCIA);
            stmt.setInt(9, ESTADO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Update counterpart of construirASEGURADOS with the same nine positions and the ID tenth; the
     * same null Double rule applies to MONTO and REFERENCIA.
     */
    public static ResultadoPrepararInsert construirUpASEGURADOS(int CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, Double MONTO, String MOTIVO, int PERIODO, Double REFERENCIA, int ESTADO, int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_ASEGURADOS SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, MONTO=?, MOTIVO=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?");
            stmt.setInt(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setDouble(5, MONTO);
            stmt.setString(6, MOTIVO);
            stmt.setInt(7, PERIODO);
            stmt.setDouble(8, REFERENCIA);
            stmt.setInt(9, ESTADO);
            // Key bound after the nine data columns.
            stmt.setInt(10, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Soft delete of an insured-amount row by ID.
     */
    public static ResultadoPrepararInsert construirDelASEGURADOS(int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_ASEGURADOS SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Prepares a configuration insert. CATEGORIA binds as an int, VALOR as free text, and USUARIO
     * is stored exactly as passed.
     */
    public static ResultadoPrepararInsert construirCONFIGURACION(String CODIGO, int CATEGORIA, String VALOR, String DESCRIPCION, int ESTADO, String USUARIO, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_CONFIGURACION(CODIGO, CATEGORIA, VALOR, DESCRIPCION, ESTADO, USUARIO)VALUES (?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO);
            // CATEGORIA is numeric while CODIGO and VALOR are strings, so a caller holding text
            // categories must convert first.
            stmt.setInt(2, CATEGORIA);
            stmt.setString(3, VALOR);
            stmt.setString(4, DESCRIPCION);
            stmt.setInt(5, ESTADO);
            stmt.setString(6, USUARIO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Rewrites the six configuration columns of one row; the ID binds seventh.
     */
    public static ResultadoPrepararInsert construirUpCONFIGURACION(String CODIGO, int CATEGORIA, String VALOR, String DESCRIPCION, int ESTADO, String USUARIO, int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_CONFIGURACION SET CODIGO=?, CATEGORIA=?, VALOR=?, DESCRIPCION=?, ESTADO=?, USUARIO=? WHERE ID=?");
            stmt.setString(1, CODIGO);
            stmt.setInt(2, CATEGORIA);
            stmt.setString(3, VALOR);
            stmt.setString(4, DESCRIPCION);
            stmt.setInt(5, ESTADO);
            stmt.setString(6, USUARIO);
            // WHERE key after USUARIO.
            stmt.setInt(7, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Soft delete for one configuration entry.
     */
    public static ResultadoPrepararInsert construirDelCONFIGURACION(int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_CONFIGURACION SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Prepares a coordinator insert with eight double figures. Derived values such as
     * CUMPLIMIENTO, TOTAL_BONO or TOTAL_PAGAR are stored as passed; nothing is computed or checked
     * against META or TOTAL_VENTAS here.
     */
    public static ResultadoPrepararInsert construirCOORDINADOR(String CODIGO_TP, String COORDINADOR, String GERENTE, double META, double TOTAL_VENTAS, double BONO_AUT, double KPI, double CUMPLIMIENTO, double TOTAL_BONO, double BONO_PAGAR_KPI, double TOTAL_PAGAR, int ESTADO, int PERIODO, Connection conn) {

        try {
            // Literal copy of Q_TBCP_COORDINADOR: thirteen placeholders matching the thirteen set
            // calls below.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_COORDINADOR(CODIGO_TP,COORDINADOR,GERENTE,META,TOTAL_VENTAS,BONO_AUT,KPI,CUMPLIMIENTO,TOTAL_BONO,BONO_PAGAR_KPI,TOTAL_PAGAR,ESTADO,PERIODO)VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, COORDINADOR);
            stmt.setString(3, GERENTE);
            stmt.setDouble(4, META);
            stmt.setDouble(5, TOTAL_VENTAS);
            stmt.setDouble(6, BONO_AUT);
            stmt.setDouble(7, KPI);
            stmt.setDouble(8, CUMPLIMIENTO);
            stmt.setDouble(9, TOTAL_BONO);
            stmt.setDouble(10, BONO_PAGAR_KPI);
            // TOTAL_PAGAR is taken as given. For example, BONO_AUT 100 and BONO_PAGAR_KPI 50 do
            // not force any particular value here.
            stmt.setDouble(11, TOTAL_PAGAR);
            stmt.setInt(12, ESTADO);
            stmt.setInt(13, PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Update counterpart of construirCOORDINADOR with the key as parameter 14.
     */
    public static ResultadoPrepararInsert construirUpCOORDINADOR(String CODIGO_TP, String COORDINADOR, String GERENTE, double META, double TOTAL_VENTAS, double BONO_AUT, double KPI, double CUMPLIMIENTO, double TOTAL_BONO, double BONO_PAGAR_KPI, double TOTAL_PAGAR, int ESTADO, int PERIODO, int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_COORDINADOR SET CODIGO_TP=?, COORDINADOR=?, GERENTE=?, META=?, TOTAL_VENTAS=?, BONO_AUT=?, KPI=?, CUMPLIMIENTO=?, TOTAL_BONO=?, BONO_PAGAR_KPI=?, TOTAL_PAGAR=?, ESTADO=?, PERIODO=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, COORDINADOR);
            stmt.setString(3, GERENTE);
            stmt.setDouble(4, META);
            stmt.setDouble(5, TOTAL_VENTAS);
            stmt.setDouble(6, BONO_AUT);
            stmt.setDouble(7, KPI);
            stmt.setDouble(8, CUMPLIMIENTO);
            stmt.setDouble(9, TOTAL_BONO);
            stmt.setDouble(10, BONO_PAGAR_KPI);
            stmt.setDouble(11, TOTAL_PAGAR);
            stmt.setInt(12, ESTADO);
            stmt.setInt(13, PERIODO);
            // ID follows PERIODO, the last SET column.
            stmt.setInt(14, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Soft delete of a coordinator row.
     */
    public static ResultadoPrepararInsert construirDelCOORDINADOR(int ID, Connection conn) {

        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_COORDINADOR SET ESTADO=0 WHERE ID=?");
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }


    /**
     * Prepares the pending-previous-month insert with 33 values. Unlike the other date builders,
     * it converts FECHA_TRANSACCION first under a catch-all, so a bad date never aborts the build.
     */
    public static ResultadoPrepararInsert construirMESES(String CODIGO_TP,String NOMBRE_EJECUTIVO,String COORDINADOR,String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_A_PAGAR, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, Connection conn){
        try{
        // Reassigns the parameter so position 8 binds the converted text. If dateFormat throws,
        // for an ISO-shaped value with month 13 for instance, the empty catch keeps the original
        // string and the insert still proceeds.
        FECHA_TRANSACCION = dateFormat(FECHA_TRANSACCION);
        } catch (Exception e) {}
        
        // Same text as Q_TBCP_MESES, held in a local.
        String sql = "INSERT INTO TBCP_PEND_MESES_ANTERIORES(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, "
                + "FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, "
                + "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, "
                + "ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)"
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // Declared before the try so the success return after it can use the statement. Every path
        // reaching that return has it assigned, because the catch returns early.
        PreparedStatement stmt;
        
        try {
            stmt = conn.prepareStatement(sql);  
            // Binds in column order: strings through 17, PLAZO_CONTRATO int at 18, the five money
            // fields as doubles at 19 and 22 to 25, PERIODO int at 31, REFERENCIA double at 32,
            // and ESTADO int at 33.
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setString(5,SEGMENTO);stmt.setString(6,CODIGO_CLIENTE);stmt.setString(7,NOMBRE_CLIENTE);stmt.setString(8,FECHA_TRANSACCION);stmt.setString(9,NUM_ENLACE);stmt.setString(10,ORDEN_TRABAJO);stmt.setString(11,TELEFONO);stmt.setString(12,ANEXO);stmt.setString(13,TIPO_PRODUCTO);stmt.setString(14,TIPO_TRANSACCION);stmt.setString(15,NOMBRE_PRODUCTO);stmt.setString(16,CODIGO_PLAN);stmt.setString(17,NOMBRE_PLAN);stmt.setInt(18,PLAZO_CONTRATO);stmt.setDouble(19,MONTO_MENSUAL);stmt.setString(20,COM_COMISIONES);stmt.setString(21,EXCEPCION);stmt.setDouble(22,BASE_PAGO);stmt.setDouble(23,COMISION);stmt.setDouble(24,COMISION_PAGADA);stmt.setDouble(25,COMISION_A_PAGAR);stmt.setString(26,ESTADO_INSTALACION);stmt.setString(27,ESTADO_ORDEN);stmt.setString(28,ESTADO_LIN_SERV);stmt.setString(29,PAGO_MENSUALIDAD);stmt.setString(30,NUM_FACTURA);stmt.setInt(31,PERIODO);stmt.setDouble(32,REFERENCIA);stmt.setInt(33,ESTADO);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        // Reached only when preparing and all 33 bindings succeeded.
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");   
    }
    
    /**
     * Identical to construirMESES except that FECHA_TRANSACCION is bound exactly as received, with
     * no dateFormat step. What is stored is the caller's text unchanged.
     */
    public static ResultadoPrepararInsert construirMESES2(String CODIGO_TP,String NOMBRE_EJECUTIVO,String COORDINADOR,String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_A_PAGAR, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, Connection conn){

        String sql = "INSERT INTO TBCP_PEND_MESES_ANTERIORES(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, "
                + "FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, "
                + "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, ESTADO_INSTALACION, "
                + "ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)"
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement stmt;
        
        try {
            stmt = conn.prepareStatement(sql);  
            // Same 33 positions as construirMESES; position 8 takes the raw date string.
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setString(5,SEGMENTO);stmt.setString(6,CODIGO_CLIENTE);stmt.setString(7,NOMBRE_CLIENTE);stmt.setString(8,FECHA_TRANSACCION);stmt.setString(9,NUM_ENLACE);stmt.setString(10,ORDEN_TRABAJO);stmt.setString(11,TELEFONO);stmt.setString(12,ANEXO);stmt.setString(13,TIPO_PRODUCTO);stmt.setString(14,TIPO_TRANSACCION);stmt.setString(15,NOMBRE_PRODUCTO);stmt.setString(16,CODIGO_PLAN);stmt.setString(17,NOMBRE_PLAN);stmt.setInt(18,PLAZO_CONTRATO);stmt.setDouble(19,MONTO_MENSUAL);stmt.setString(20,COM_COMISIONES);stmt.setString(21,EXCEPCION);stmt.setDouble(22,BASE_PAGO);stmt.setDouble(23,COMISION);stmt.setDouble(24,COMISION_PAGADA);stmt.setDouble(25,COMISION_A_PAGAR);stmt.setString(26,ESTADO_INSTALACION);stmt.setString(27,ESTADO_ORDEN);stmt.setString(28,ESTADO_LIN_SERV);stmt.setString(29,PAGO_MENSUALIDAD);stmt.setString(30,NUM_FACTURA);stmt.setInt(31,PERIODO);stmt.setDouble(32,REFERENCIA);stmt.setInt(33,ESTADO);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");   
    }
    
    /**
     * Inserts into TBCP_CLAWBACK using the parameter list of construirMESES. Positions 24 and 25
     * are the CLAWBACK and COMISION_PENDIENTE columns, and they receive the values passed as
     * COMISION_PAGADA and COMISION_A_PAGAR. The date is bound without conversion.
     */
    public static ResultadoPrepararInsert construirClawback2(String CODIGO_TP,String NOMBRE_EJECUTIVO,String COORDINADOR,String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_A_PAGAR, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, Connection conn){

        // Same text as Q_TBCP_CLAWBACK2.
        String sql = "INSERT INTO TBCP_CLAWBACK(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, "
                + "FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, "
                + "PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE, ESTADO_INSTALACION, "
                + "ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)"
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement stmt;
        
        try {
            stmt = conn.prepareStatement(sql);  
            // Bound by position only, so parameter names do not need to match the column names at
            // 24 and 25.
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setString(5,SEGMENTO);stmt.setString(6,CODIGO_CLIENTE);stmt.setString(7,NOMBRE_CLIENTE);stmt.setString(8,FECHA_TRANSACCION);stmt.setString(9,NUM_ENLACE);stmt.setString(10,ORDEN_TRABAJO);stmt.setString(11,TELEFONO);stmt.setString(12,ANEXO);stmt.setString(13,TIPO_PRODUCTO);stmt.setString(14,TIPO_TRANSACCION);stmt.setString(15,NOMBRE_PRODUCTO);stmt.setString(16,CODIGO_PLAN);stmt.setString(17,NOMBRE_PLAN);stmt.setInt(18,PLAZO_CONTRATO);stmt.setDouble(19,MONTO_MENSUAL);stmt.setString(20,COM_COMISIONES);stmt.setString(21,EXCEPCION);stmt.setDouble(22,BASE_PAGO);stmt.setDouble(23,COMISION);stmt.setDouble(24,COMISION_PAGADA);stmt.setDouble(25,COMISION_A_PAGAR);stmt.setString(26,ESTADO_INSTALACION);stmt.setString(27,ESTADO_ORDEN);stmt.setString(28,ESTADO_LIN_SERV);stmt.setString(29,PAGO_MENSUALIDAD);stmt.setString(30,NUM_FACTURA);stmt.setInt(31,PERIODO);stmt.setDouble(32,REFERENCIA);stmt.setInt(33,ESTADO);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");   
    }
    
    /**
     * Update counterpart of construirMESES with ID at 34. Here dateFormat runs inside the binding
     * chain with no guard, so an unparsable ISO date throws DateTimeParseException out of the
     * method instead of becoming a code 1 result.
     */
    public static ResultadoPrepararInsert construirUpMESES(String CODIGO_TP,String NOMBRE_EJECUTIVO,String COORDINADOR,String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_A_PAGAR, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, int ID, Connection conn){
        
        String sql = "UPDATE TBCP_PEND_MESES_ANTERIORES SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, "
                + "ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, PLAZO_CONTRATO=?, "
                + "MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, COMISION=?, COMISION_PAGADA=?, COMISION_A_PAGAR=?, ESTADO_INSTALACION=?, "
                + "ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?";
        // Assigned inside the try; the catch returns, so the final return always sees a prepared
        // statement.
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            // The date is converted in place at position 8, and the chain ends with the key at 34.
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setString(5,SEGMENTO);stmt.setString(6,CODIGO_CLIENTE);stmt.setString(7,NOMBRE_CLIENTE);stmt.setString(8, dateFormat(FECHA_TRANSACCION));stmt.setString(9,NUM_ENLACE);stmt.setString(10,ORDEN_TRABAJO);stmt.setString(11,TELEFONO);stmt.setString(12,ANEXO);stmt.setString(13,TIPO_PRODUCTO);stmt.setString(14,TIPO_TRANSACCION);stmt.setString(15,NOMBRE_PRODUCTO);stmt.setString(16,CODIGO_PLAN);stmt.setString(17,NOMBRE_PLAN);stmt.setInt(18,PLAZO_CONTRATO);stmt.setDouble(19,MONTO_MENSUAL);stmt.setString(20,COM_COMISIONES);stmt.setString(21,EXCEPCION);stmt.setDouble(22,BASE_PAGO);stmt.setDouble(23,COMISION);stmt.setDouble(24,COMISION_PAGADA);stmt.setDouble(25,COMISION_A_PAGAR);stmt.setString(26,ESTADO_INSTALACION);stmt.setString(27,ESTADO_ORDEN);stmt.setString(28,ESTADO_LIN_SERV);stmt.setString(29,PAGO_MENSUALIDAD);stmt.setString(30,NUM_FACTURA);stmt.setInt(31,PERIODO);stmt.setDouble(32,REFERENCIA);stmt.setInt(33,ESTADO);stmt.setInt(34, ID);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");
    }
    
    /**
     * Soft delete for a pending-previous-month row.
     */
    public static ResultadoPrepararInsert construirDelMESES(int ID, Connection conn){
        
        String sql = "UPDATE TBCP_PEND_MESES_ANTERIORES SET ESTADO=0 WHERE ID=?";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            // Single placeholder: the row key.
            stmt.setInt(1, ID);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");        
    }
    
    /**
     * Prepares a two-column grouping insert; any other columns are left to the table.
     */
    public static ResultadoPrepararInsert construirAGRUPACION(String NOMBRE, String DESCRIPCION, Connection conn){
        
        String sql = "INSERT INTO TBCP_AGRUPACION (NOMBRE, DESCRIPCION)"
                + "VALUES (?, ?)";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            // NOMBRE first, matching the column list.
            stmt.setString(1,NOMBRE);
            stmt.setString(2,DESCRIPCION);
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");   
    }
    
    /**
     * Renames and redescribes a grouping; the ID binds third.
     */
    public static ResultadoPrepararInsert construirUpAGRUPACION(String NOMBRE, String DESCRIPCION, int ID, Connection conn){
        
        String sql = "UPDATE TBCP_AGRUPACION SET NOMBRE=?, DESCRIPCION=? WHERE ID=?";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            stmt.setString(1, NOMBRE);
            stmt.setString(2, DESCRIPCION);
            // Key after the two data columns.
            stmt.setInt(3, ID);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");        
    }
    
    /**
     * Hard delete: the grouping row is removed, matching Q_TBCP_AGRUPACION_DEL.
     */
    public static ResultadoPrepararInsert construirDelAGRUPACION(int ID, Connection conn){
        
        String sql = "DELETE FROM TBCP_AGRUPACION WHERE ID=?";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            // After execution no row with this ID remains to update or restore.
            stmt.setInt(1, ID);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");       
    }
    
    /**
     * Prepares a discount insert. The last three values go REFERENCIA, ESTADO, PERIODO, the order
     * the column list uses, not the PERIODO-first order of TBCP_ASEGURADOS.
     */
    public static ResultadoPrepararInsert construirCARGA_DESCUENTOS(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, double MONTO, String MOTIVO, double REFERENCIA, int ESTADO, int PERIODO, Connection conn){

        String sql = "INSERT INTO TBCP_CARGA_DESCUENTOS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO, REFERENCIA, ESTADO, PERIODO)"
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        PreparedStatement stmt;
        
        try {
            stmt = conn.prepareStatement(sql);  
            // All nine values in one chained line; the double semicolon at the end is an empty
            // statement and binds nothing.
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setDouble(5,MONTO);stmt.setString(6,MOTIVO);stmt.setDouble(7,REFERENCIA);stmt.setInt(8,ESTADO);stmt.setInt(9,PERIODO);;        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");   
    }
    
    /**
     * Rewrites all nine discount columns with the ID tenth.
     */
    public static ResultadoPrepararInsert construirUpCARGA_DESCUENTOS(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, double MONTO, String MOTIVO, double REFERENCIA, int ESTADO, int PERIODO, int ID, Connection conn){
        
        String sql = "UPDATE TBCP_CARGA_DESCUENTOS SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, MONTO=?, MOTIVO=?, REFERENCIA=?, ESTADO=?, PERIODO=? WHERE ID=?";
        PreparedStatement stmt;
        try {
            stmt = conn.prepareStatement(sql);  
            // Same order as the insert, with ID appended at 10.
            stmt.setString(1,CODIGO_TP);stmt.setString(2,NOMBRE_EJECUTIVO);stmt.setString(3,COORDINADOR);stmt.setString(4,GERENTE);stmt.setDouble(5,MONTO);stmt.setString(6,MOTIVO);stmt.setDouble(7,REFERENCIA);stmt.setInt(8,ESTADO);stmt.setInt(9,PERIODO);stmt.setInt(10, ID);        
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1,"ERROR",null, ex.toString());
        }        
        return new ResultadoPrepararInsert(0,"OK",stmt,"OK");
    }


    
    /**
     * Soft delete of a discount row.
     */
    public static ResultadoPrepararInsert construirDelCARGA_DESCUENTOS(int ID, Connection conn){
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_CARGA_DESCUENTOS "
                    + "SET ESTADO=0 WHERE ID=?");
            // Key bound to the only placeholder.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {   
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
//CARGA DESCUENTOS CLAWBACK
    public static ResultadoPrepararInsert construirCLAWBACK(String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            String COORDINADOR,
            String GERENTE,
            String SEGMENTO,
            String CODIGO_CLIENTE,
            String NOMBRE_CLIENTE,
            String FECHA_TRANSACCION,
            String NUM_ENLACE,
            String ORDEN_TRABAJO,
            String TELEFONO,
            String ANEXO,
            String TIPO_PRODUCTO,
            String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO,
            String CODIGO_PLAN,
            String NOMBRE_PLAN,
            int PLAZO_CONTRATO,
            double MONTO_MENSUAL,
            String COM_COMISIONES,
            String EXCEPCION,
            double BASE_PAGO,
            double COMISION,
            double CLAWBACK,
            double COMISION_PENDIENTE,
            String ESTADO_INSTALACION,
            String ESTADO_ORDEN,
            String ESTADO_LIN_SERV,
            String PAGO_MENSUALIDAD,
            String NUM_FACTURA,
            int PERIODO,
            double REFERENCIA,
            int ESTADO,
            Connection conn){
        // Prepares the clawback insert with 33 values in column order. FECHA_TRANSACCION is
        // converted by dateFormat during binding, so an ISO value that is no real date throws
        // DateTimeParseException out of the method.
        try {
            // Inline text equivalent to Q_TBCP_CLAWBACK: 33 columns and 33 placeholders, split
            // across string pieces.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO "
                    + "TBCP_CLAWBACK (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, "
                    + "GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE,"
                    + "FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, "
                    + "TIPO_PRODUCTO, TIPO_TRANSACCION,  NOMBRE_PRODUCTO, CODIGO_PLAN, "
                    + "NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, "
                    + "EXCEPCION,  BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE, "
                    + "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, "
                    + "NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);                   //1
            stmt.setString(2, NOMBRE_EJECUTIVO);            //2
            stmt.setString(3, COORDINADOR);                 //3
            stmt.setString(4, GERENTE);                     //4
            stmt.setString(5, SEGMENTO);                    //5
            stmt.setString(6, CODIGO_CLIENTE);              //6
            stmt.setString(7, NOMBRE_CLIENTE);              //7
            // Converted while binding. Text not starting with four digits, a dash, two digits, a
            // dash and two digits is stored as passed.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));            //8
            stmt.setString(9, NUM_ENLACE);                  //9
            stmt.setString(10, ORDEN_TRABAJO);              //10
            stmt.setString(11, TELEFONO);                   //11
            stmt.setString(12, ANEXO);                      //12
            stmt.setString(13, TIPO_PRODUCTO);              //13
            stmt.setString(14, TIPO_TRANSACCION);           //14
            stmt.setString(15, NOMBRE_PRODUCTO);            //15
            stmt.setString(16, CODIGO_PLAN);                //16
            stmt.setString(17, NOMBRE_PLAN);                //17
            stmt.setInt(18, PLAZO_CONTRATO);                //18
            stmt.setDouble(19, MONTO_MENSUAL);              //19
            stmt.setString(20, COM_COMISIONES);             //20
            stmt.setString(21, EXCEPCION);                  //21
            stmt.setDouble(22, BASE_PAGO);                  //22
            stmt.setDouble(23, COMISION);                   //23
            // CLAWBACK, the amount taken back, sits at 24 between COMISION and COMISION_PENDIENTE.
            stmt.setDouble(24, CLAWBACK);                   //24
            stmt.setDouble(25, COMISION_PENDIENTE);         //25
            stmt.setString(26, ESTADO_INSTALACION);         //26
            stmt.setString(27, ESTADO_ORDEN);               //27
            stmt.setString(28, ESTADO_LIN_SERV);            //28
            stmt.setString(29, PAGO_MENSUALIDAD);           //29
            stmt.setString(30, NUM_FACTURA);                //30
            stmt.setInt(31, PERIODO);                       //31
            // REFERENCIA is a double here, bound just before ESTADO.
            stmt.setDouble(32, REFERENCIA);                 //32
            stmt.setInt(33, ESTADO);                        //33
            // Reached only when every setter succeeded; the statement is still unexecuted.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    public static ResultadoPrepararInsert construirUpCLAWBACK(String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            String COORDINADOR,
            String GERENTE,
            String SEGMENTO,
            String CODIGO_CLIENTE,
            String NOMBRE_CLIENTE,
            String FECHA_TRANSACCION,
            String NUM_ENLACE,
            String ORDEN_TRABAJO,
            String TELEFONO,
            String ANEXO,
            String TIPO_PRODUCTO,
            String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO,
            String CODIGO_PLAN,
            String NOMBRE_PLAN,
            int PLAZO_CONTRATO,
            double MONTO_MENSUAL,
            String COM_COMISIONES,
            String EXCEPCION,
            double BASE_PAGO,
            double COMISION,
            double CLAWBACK,
            double COMISION_PENDIENTE,
            String ESTADO_INSTALACION,
            String ESTADO_ORDEN,
            String ESTADO_LIN_SERV,
            String PAGO_MENSUALIDAD,
            String NUM_FACTURA,
            int PERIODO,
            double REFERENCIA,
            int ESTADO,
            int ID,
            Connection conn){
        // Update counterpart of construirCLAWBACK with the same 33 positions and the row ID at 34;
        // the same unguarded date conversion applies.
        try {
            // Inline text equivalent to Q_TBCP_CLAWBACK_UP.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_CLAWBACK SET "
                    + "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, "
                    + "GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, "
                    + "FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, "
                    + "TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, "
                    + "NOMBRE_PLAN=?, PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, "
                    + "EXCEPCION=?, BASE_PAGO=?, COMISION=?, CLAWBACK=?, COMISION_PENDIENTE=?, "
                    + "ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, PAGO_MENSUALIDAD=?, "
                    + "NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);                   //1
            stmt.setString(2, NOMBRE_EJECUTIVO);            //2
            stmt.setString(3, COORDINADOR);                 //3
            stmt.setString(4, GERENTE);                     //4
            stmt.setString(5, SEGMENTO);                    //5
            stmt.setString(6, CODIGO_CLIENTE);              //6
            stmt.setString(7, NOMBRE_CLIENTE);              //7
            // Same conversion as the insert, so stored dates stay in one format whether a row was
            // inserted or edited.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));            //8
            stmt.setString(9, NUM_ENLACE);                  //9
            stmt.setString(10, ORDEN_TRABAJO);              //10
            stmt.setString(11, TELEFONO);                   //11
            stmt.setString(12, ANEXO);                      //12
            stmt.setString(13, TIPO_PRODUCTO);              //13
            stmt.setString(14, TIPO_TRANSACCION);           //14
            stmt.setString(15, NOMBRE_PRODUCTO);            //15
            stmt.setString(16, CODIGO_PLAN);                //16
            stmt.setString(17, NOMBRE_PLAN);                //17
            stmt.setInt(18, PLAZO_CONTRATO);                //18
            stmt.setDouble(19, MONTO_MENSUAL);              //19
            stmt.setString(20, COM_COMISIONES);             //20
            stmt.setString(21, EXCEPCION);                  //21
            stmt.setDouble(22, BASE_PAGO);                  //22
            stmt.setDouble(23, COMISION);                   //23
            stmt.setDouble(24, CLAWBACK);                   //24
            stmt.setDouble(25, COMISION_PENDIENTE);         //25
            stmt.setString(26, ESTADO_INSTALACION);         //26
            stmt.setString(27, ESTADO_ORDEN);               //27
            stmt.setString(28, ESTADO_LIN_SERV);            //28
            stmt.setString(29, PAGO_MENSUALIDAD);           //29
            stmt.setString(30, NUM_FACTURA);                //30
            stmt.setInt(31, PERIODO);                       //31
            stmt.setDouble(32, REFERENCIA);                 //32
            stmt.setInt(33, ESTADO);                        //33
            // ID binds after ESTADO.
            stmt.setInt(34, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Soft delete of a clawback row.
     */
    public static ResultadoPrepararInsert construirDelCLAWBACK(int ID, Connection conn){
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_CLAWBACK "
                    + "SET ESTADO=0 WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {   
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
//CARGA_DESCUENTOS_EJECUTIVO_B
    public static ResultadoPrepararInsert construirEJECUTIVO_B(String CODIGO_TP, 
            String NOMBRE_EJECUTIVO,
            int ESTADO,
            Connection conn){
        // Prepares a low-executive insert of three values: code, name and state.
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_EJECUTIVO_BAJA "
                    + "(CODIGO_TP, NOMBRE, ESTADO)VALUES (?, ?, ?)");
            stmt.setString(1, CODIGO_TP);           //1
            // The name goes into column NOMBRE of TBCP_EJECUTIVO_BAJA.
            stmt.setString(2, NOMBRE_EJECUTIVO);    //2
            stmt.setInt(3, ESTADO);                 //3
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    // actualizar ejecutivo de baja
    public static ResultadoPrepararInsert construirUpEJECUTIVO_B(String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            int ESTADO,
            int ID,
            Connection conn){
        // Rewrites code, name and state of one low-executive row.
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_BAJA SET CODIGO_TP=?, NOMBRE=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);           //1
            stmt.setString(2, NOMBRE_EJECUTIVO);    //2
            stmt.setInt(3, ESTADO);                 //3
            // Key at position 4, after ESTADO.
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    /**
     * Soft delete; the executive stays listed with ESTADO 0.
     */
    public static ResultadoPrepararInsert construirDelEJECUTIVO_B(int ID, Connection conn){
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_BAJA "
                    + "SET ESTADO=0 WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {   
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

//CARGA_DESCUENTOS_EJECUTIVO_VALIDACION_NUM
    public static ResultadoPrepararInsert construirEJECUTIVO_B_VN(String CODIGO_TP, 
            String NOMBRE_EJECUTIVO,
            String COORDINADOR,
            String GERENTE,
            String SEGMENTO,
            String CODIGO_CLIENTE,
            String NOMBRE_CLIENTE,
            String FECHA_TRANSACCION,
            String NUM_ENLACE,
            String TELEFONO,
            String ANEXO,
            String TIPO_PRODUCTO,
            String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO,
            String CODIGO_PLAN,
            String NOMBRE_PLAN,
            int PLAZO_CONTRATO,
            double MONTO_MENSUAL,
            String COM_COMISIONES,
            String EXCEPCION,
            double BASE_PAGO,
            double COMISION,
            double COMISION_PAGADA,
            double COMISION_PENDIENTE,
            int PERIODO,
            int ESTADO,
            double REFERENCIA,
            Connection conn){
        // Prepares a TBCP_EJECUTIVO_B_VN insert with 27 values. The layout lacks ORDEN_TRABAJO, so
        // every index from TELEFONO on is one lower than in the 33-column builders.
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_EJECUTIVO_B_VN (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, "
                    + "SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, "
                    + "NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, "
                    + "COMISION_PAGADA, COMISION_PENDIENTE, PERIODO, ESTADO, REFERENCIA)"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);           //1
            stmt.setString(2, NOMBRE_EJECUTIVO);    //2
            stmt.setString(3, COORDINADOR);         //3
            stmt.setString(4, GERENTE);             //4
            stmt.setString(5, SEGMENTO);            //5            
            stmt.setString(6, CODIGO_CLIENTE);      //6
            stmt.setString(7, NOMBRE_CLIENTE);      //7
            // Date converted during binding; a DateTimeParseException escapes because only
            // SQLException is caught.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));       //8
            stmt.setString(9, NUM_ENLACE);          //9
            // TELEFONO sits at 10 here, not 11, because this table has no work-order column.
            stmt.setString(10, TELEFONO);           //10
            stmt.setString(11, ANEXO);              //11
            stmt.setString(12, TIPO_PRODUCTO);      //12            
            stmt.setString(13, TIPO_TRANSACCION);   //13
            stmt.setString(14, NOMBRE_PRODUCTO);    //14
            stmt.setString(15, CODIGO_PLAN);        //15
            stmt.setString(16, NOMBRE_PLAN);        //16
            stmt.setInt(17, PLAZO_CONTRATO);        //17
            stmt.setDouble(18, MONTO_MENSUAL);      //18
            stmt.setString(19, COM_COMISIONES);     //19
            stmt.setString(20, EXCEPCION);          //20            
            stmt.setDouble(21, BASE_PAGO);          //21
            stmt.setDouble(22, COMISION);           //22            
            stmt.setDouble(23, COMISION_PAGADA);    //23
            stmt.setDouble(24, COMISION_PENDIENTE); //24
            // PERIODO, then ESTADO, then REFERENCIA close the list, matching the column order.
            stmt.setInt(25, PERIODO);               //25
            stmt.setInt(26, ESTADO);                //26
            // REFERENCIA is last at 27.
            stmt.setDouble(27, REFERENCIA);         //27
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
        // actualizar ejecutivo de baja
    public static ResultadoPrepararInsert construirUpEJECUTIVO_B_VN(String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            String COORDINADOR, 
            String GERENTE,
            String SEGMENTO,
            String CODIGO_CLIENTE,
            String NOMBRE_CLIENTE,
            String FECHA_TRANSACCION,
            String NUM_ENLACE,
            String TELEFONO,
            String ANEXO,
            String TIPO_PRODUCTO,
            String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO,
            String CODIGO_PLAN,
            String NOMBRE_PLAN,
            int PLAZO_CONTRATO,
            double MONTO_MENSUAL,
            String COM_COMISIONES,
            String EXCEPCION,
            double BASE_PAGO,
            double COMISION,
            double COMISION_PAGADA,
            double COMISION_PENDIENTE,
            int PERIODO,
            int ESTADO,
            double REFERENCIA,
            int ID,
            Connection conn){
        // Update counterpart of construirEJECUTIVO_B_VN, with the 27 data positions and ID at 28.
        try {
            // Inline text equivalent to Q_TBCP_EJECUTIVO_B_VN_UP; the double space before WHERE is
            // harmless.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_B_VN SET CODIGO_TP=?, "
                    + "NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, "
                    + "FECHA_TRANSACCION=?, NUM_ENLACE=?, TELEFONO=?, ANEXO=?, TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, "
                    + "CODIGO_PLAN=?, NOMBRE_PLAN=?, PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, "
                    + "COMISION=?, COMISION_PAGADA=?, COMISION_PENDIENTE=?, PERIODO=?, ESTADO=?, REFERENCIA=?  WHERE ID=?");
            stmt.setString(1, CODIGO_TP);           //1
            stmt.setString(2, NOMBRE_EJECUTIVO);    //2
            stmt.setString(3, COORDINADOR);         //3
            stmt.setString(4, GERENTE);             //4
            stmt.setString(5, SEGMENTO);            //5            
            stmt.setString(6, CODIGO_CLIENTE);      //6
            stmt.setString(7, NOMBRE_CLIENTE);      //7
            // Same date conversion as the insert, at position 8.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);          //9
            stmt.setString(10, TELEFONO);           //10
            stmt.setString(11, ANEXO);              //11
            stmt.setString(12, TIPO_PRODUCTO);      //12            
            stmt.setString(13, TIPO_TRANSACCION);   //13
            stmt.setString(14, NOMBRE_PRODUCTO);    //14
            stmt.setString(15, CODIGO_PLAN);        //15
            stmt.setString(16, NOMBRE_PLAN);        //16
            stmt.setInt(17, PLAZO_CONTRATO);        //17
            stmt.setDouble(18, MONTO_MENSUAL);      //18
            stmt.setString(19, COM_COMISIONES);     //19
            stmt.setString(20, EXCEPCION);  
            stmt.setDouble(21, BASE_PAGO);          //21
            stmt.setDouble(22, COMISION);           //22            
            stmt.setDouble(23, COMISION_PAGADA);    //23
            stmt.setDouble(24, COMISION_PENDIENTE); //24
            stmt.setInt(25, PERIODO);               //25
            stmt.setInt(26, ESTADO);                //26
            stmt.setDouble(27, REFERENCIA);         //27
            // Key after REFERENCIA.
            stmt.setInt(28, ID);                    //28
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    
    
    /**
     * Soft delete for a TBCP_EJECUTIVO_B_VN row.
     */
    public static ResultadoPrepararInsert construirDelEJECUTIVO_B_VN(int ID, Connection conn){
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_B_VN "
                    + "SET ESTADO=0 WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {   
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }  
    
//CARGA_DESCUENTOS_EJECUTIVO_RF
    public static ResultadoPrepararInsert construirEJECUTIVO_B_RF(String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            String COORDINADOR,
            String GERENTE,
            String SEGMENTO,
            String CODIGO_CLIENTE,
            String NOMBRE_CLIENTE,
            String FECHA_TRANSACCION,    //8
            String NUM_ENLACE,
            int ORDEN,
            String TIPO_TRANSACCION,
            String NOMBRE_PRODUCTO,
            int PLAZO_CONTRATO,
            double VALOR_ANT,
            double VALOR_ACT,
            double DIFERENCIA,
            String COMENTARIO,
            double MONTO_MENS,
            double BASE_PAGO,
            double COMISION_PENDIENTE,
            int PERIODO,
            int ESTADO,
            double REFERENCIA,
            Connection conn){
        // Prepares a TBCP_EJECUTIVO_B_RF insert with 23 values. ORDEN and PLAZO_CONTRATO are ints,
        // and the previous, current and difference values are doubles stored as passed.
        try {
            // Inline text equivalent to Q_TBCP_EJECUTIVO_B_RF.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_EJECUTIVO_B_RF (CODIGO_TP, NOMBRE_EJECUTIVO, "
                    + "COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, "
                    + "FECHA_TRANSACCION, NUM_ENLACE, ORDEN, TIPO_TRANSACCION, "
                    + "NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT, VALOR_ACT, "
                    + "DIFERENCIA, COMENTARIO, MONTO_MENS, BASE_PAGO, COMISION_PENDIENTE, PERIODO, ESTADO, REFERENCIA)"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);               //1
            stmt.setString(2, NOMBRE_EJECUTIVO);        //2
            stmt.setString(3, COORDINADOR);             //3
            stmt.setString(4, GERENTE);                 //4
            stmt.setString(5, SEGMENTO);                //5
            
            stmt.setString(6, CODIGO_CLIENTE);          //6
            stmt.setString(7, NOMBRE_CLIENTE);          //7
            // Date converted during binding.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));        //8
            stmt.setString(9, NUM_ENLACE);              //9
            // ORDEN binds as an int at 10, so order numbers with letters cannot pass through this
            // builder.
            stmt.setInt(10, ORDEN);          //10
            
            stmt.setString(11, TIPO_TRANSACCION);       //11
            stmt.setString(12, NOMBRE_PRODUCTO);        //12
            stmt.setInt(13, PLAZO_CONTRATO);                    //13
            stmt.setDouble(14, VALOR_ANT);              //14
            stmt.setDouble(15, VALOR_ACT);              //15
            
            // DIFERENCIA is not derived here. With VALOR_ANT 40 and VALOR_ACT 55, whatever the
            // caller passed is stored, even if it is not 15.
            stmt.setDouble(16, DIFERENCIA);             //16
            stmt.setString(17, COMENTARIO);             //17
            stmt.setDouble(18, MONTO_MENS);             //18
            stmt.setDouble(19, BASE_PAGO);              //19
            stmt.setDouble(20, COMISION_PENDIENTE);     //20
            
            // PERIODO, ESTADO and REFERENCIA close the list, in that order.
            stmt.setInt(21, PERIODO);                   //21
            stmt.setInt(22, ESTADO);                    //22
            stmt.setDouble(23, REFERENCIA);             //23
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {          
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    



    /**
     * Update counterpart of construirEJECUTIVO_B_RF, with 23 data positions and the ID at 24.
     */
    public static ResultadoPrepararInsert construirUpEJECUTIVO_B_RF(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, int ORDEN, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, int PLAZO_CONTRATO, double VALOR_ANT, double VALOR_ACT, double DIFERENCIA, String COMENTARIO, double MONTO_MENS, double BASE_PAGO, double COMISION_PENDIENTE, int PERIODO, int ESTADO, double REFERENCIA, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_B_RF SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, PLAZO_CONTRATO=?, VALOR_ANT=?, VALOR_ACT=?, DIFERENCIA=?, COMENTARIO=?, MONTO_MENS=?, BASE_PAGO=?, COMISION_PENDIENTE=?, PERIODO=?, ESTADO=?, REFERENCIA=?  WHERE ID=?");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Same date conversion as the insert.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setInt(10, ORDEN);
            stmt.setString(11, TIPO_TRANSACCION);
            stmt.setString(12, NOMBRE_PRODUCTO);
            stmt.setInt(13, PLAZO_CONTRATO);
            stmt.setDouble(14, VALOR_ANT);
            stmt.setDouble(15, VALOR_ACT);
            stmt.setDouble(16, DIFERENCIA);
            stmt.setString(17, COMENTARIO);
            stmt.setDouble(18, MONTO_MENS);
            stmt.setDouble(19, BASE_PAGO);
            stmt.setDouble(20, COMISION_PENDIENTE);
            stmt.setInt(21, PERIODO);
            stmt.setInt(22, ESTADO);
            stmt.setDouble(23, REFERENCIA);
            // Key after REFERENCIA.
            stmt.setInt(24, ID);
            // Wraps the bound statement in a code 0 result; it is not executed here.
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Soft delete for a TBCP_EJECUTIVO_B_RF row.
     */
    public static ResultadoPrepararInsert construirDelEJECUTIVO_B_RF(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_EJECUTIVO_B_RF SET ESTADO=0 WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Prepares a pending new-sale payment insert with 33 values; COMISION_PAGADA and
     * COMISION_PENDIENTE fill 24 and 25.
     */
    public static ResultadoPrepararInsert construirPAGO_VENTAS_NUEVAS(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, Connection conn) {
        try {
            // Inline text equivalent to Q_TBCP_PAGO_VENTAS_NUEVAS.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO, REFERENCIA, ESTADO)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Date converted during binding; the unchecked parse error is not turned into a code 1
            // result.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, ORDEN_TRABAJO);
            stmt.setString(11, TELEFONO);
            stmt.setString(12, ANEXO);
            stmt.setString(13, TIPO_PRODUCTO);
            stmt.setString(14, TIPO_TRANSACCION);
            stmt.setString(15, NOMBRE_PRODUCTO);
            stmt.setString(16, CODIGO_PLAN);
            stmt.setString(17, NOMBRE_PLAN);
            stmt.setInt(18, PLAZO_CONTRATO);
            stmt.setDouble(19, MONTO_MENSUAL);
            stmt.setString(20, COM_COMISIONES);
            stmt.setString(21, EXCEPCION);
            stmt.setDouble(22, BASE_PAGO);
            stmt.setDouble(23, COMISION);
            // Paid and pending commission are stored independently; nothing here checks that they
            // add up to COMISION.
            stmt.setDouble(24, COMISION_PAGADA);
            stmt.setDouble(25, COMISION_PENDIENTE);
            stmt.setString(26, ESTADO_INSTALACION);
            stmt.setString(27, ESTADO_ORDEN);
            stmt.setString(28, ESTADO_LIN_SERV);
            stmt.setString(29, PAGO_MENSUALIDAD);
            stmt.setString(30, NUM_FACTURA);
            stmt.setInt(31, PERIODO);
            stmt.setDouble(32, REFERENCIA);
            stmt.setInt(33, ESTADO);
            // Result with code 0 around the unexecuted statement.
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Update counterpart of construirPAGO_VENTAS_NUEVAS, with ID at 34.
     */
    public static ResultadoPrepararInsert construirUpPAGO_VENTAS_NUEVAS(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, COMISION=?, COMISION_PAGADA=?, COMISION_PENDIENTE=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Same date conversion as the insert.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, ORDEN_TRABAJO);
            stmt.setString(11, TELEFONO);
            stmt.setString(12, ANEXO);
            stmt.setString(13, TIPO_PRODUCTO);
            stmt.setString(14, TIPO_TRANSACCION);
            stmt.setString(15, NOMBRE_PRODUCTO);
            stmt.setString(16, CODIGO_PLAN);
            stmt.setString(17, NOMBRE_PLAN);
            stmt.setInt(18, PLAZO_CONTRATO);
            stmt.setDouble(19, MONTO_MENSUAL);
            stmt.setString(20, COM_COMISIONES);
            stmt.setString(21, EXCEPCION);
            stmt.setDouble(22, BASE_PAGO);
            stmt.setDouble(23, COMISION);
            stmt.setDouble(24, COMISION_PAGADA);
            stmt.setDouble(25, COMISION_PENDIENTE);
            stmt.setString(26, ESTADO_INSTALACION);
            stmt.setString(27, ESTADO_ORDEN);
            stmt.setString(28, ESTADO_LIN_SERV);
            stmt.setString(29, PAGO_MENSUALIDAD);
            stmt.setString(30, NUM_FACTURA);
            stmt.setInt(31, PERIODO);
            stmt.setDouble(32, REFERENCIA);
            stmt.setInt(33, ESTADO);
            // Key after ESTADO.
            stmt.setInt(34, ID);
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Soft delete of a pending new-sale payment.
     */
    public static ResultadoPrepararInsert construirDelPAGO_VENTAS_NUEVAS(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_PEND_PAGO_VENTAS_NUEVAS SET ESTADO=0 WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Prepares a mobile renewal insert of 36 values. Two of them, FECHA_SUB_ANTERIOR and FECHA,
     * are dates converted by dateFormat, while MES and DIA are separate ints stored as given.
     */
    public static ResultadoPrepararInsert construirRENOVACION_M(int MES, int DIA, String FECHA_SUB_ANTERIOR, int MESES_PEND, String TIPO_FACT_SUBSIDIO, String TIPO_SUBSIDIO, String ID_TIPO_FACT_SUB, String ANULADA, String ANEXO, String TELEFONO, String AGENCIA, String NOMBRE_AGENCIA, String TIPO_CLIENTE, String NIT, String NUMERO_CLIENTE, String NOMBRE_CLIENTE, String PROMOCION, int MESES_PROMOCION, String COD_PLAN_VOZ, String PLAN_VOZ, double CUOTA_MENSUAL, String COD_EJECUTIVO_SOPORTE, String NOM_EJECUTIVO_SOPORTE, String COD_EJECUTIVO_COMERCIAL, String EJE_COM_CONFIRMADO, String SEGMENTO, double UPGRADE, double MONTO_RENOVACION, String ESTATUS_CONTRATO, double COMISION_COMERCIAL, double COMISION_SOPORTE, int PERIODO, int ESTADO, String MENSAJE, String FECHA, String CO_SOPORTE, Connection conn) {
        try {

            // Inline text equivalent to Q_TBCP_RENOVACION_M: 36 columns ending with CO_SOPORTE.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_RENOVACION_M (MES, DIA, FECHA_SUB_ANTERIOR, MESES_PEND, TIPO_FACT_SUBSIDIO, TIPO_SUBSIDIO, ID_TIPO_FACT_SUB, ANULADA, ANEXO, TELEFONO, AGENCIA, NOMBRE_AGENCIA, TIPO_CLIENTE, NIT, NUMERO_CLIENTE, NOMBRE_CLIENTE, PROMOCION, MESES_PROMOCION, COD_PLAN_VOZ, PLAN_VOZ, CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO, UPGRADE, MONTO_RENOVACION, ESTATUS_CONTRATO, COMISION_COMERCIAL, COMISION_SOPORTE, PERIODO, ESTADO, MENSAJE, FECHA,CO_SOPORTE)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            stmt.setInt(1, MES);
            stmt.setInt(2, DIA);
            // First date; a malformed ISO value throws before any later value is bound.
            stmt.setString(3, dateFormat(FECHA_SUB_ANTERIOR));

            stmt.setInt(4, MESES_PEND);
            stmt.setString(5, TIPO_FACT_SUBSIDIO);
            stmt.setString(6, TIPO_SUBSIDIO);
            stmt.setString(7, ID_TIPO_FACT_SUB);
            stmt.setString(8, ANULADA);
            stmt.setString(9, ANEXO);
            stmt.setString(10, TELEFONO);
            stmt.setString(11, AGENCIA);
            stmt.setString(12, NOMBRE_AGENCIA);
            stmt.setString(13, TIPO_CLIENTE);
            stmt.setString(14, NIT);
            stmt.setString(15, NUMERO_CLIENTE);
            stmt.setString(16, NOMBRE_CLIENTE);
            stmt.setString(17, PROMOCION);
            // MESES_PROMOCION binds as an int count.
            stmt.setInt(18, MESES_PROMOCION);
            stmt.setString(19, COD_PLAN_VOZ);
            stmt.setString(20, PLAN_VOZ);
            stmt.setDouble(21, CUOTA_MENSUAL);
            stmt.setString(22, COD_EJECUTIVO_SOPORTE);
            stmt.setString(23, NOM_EJECUTIVO_SOPORTE);
            stmt.setString(24, COD_EJECUTIVO_COMERCIAL);
            stmt.setString(25, EJE_COM_CONFIRMADO);
            stmt.setString(26, SEGMENTO);
            // UPGRADE is a double, not a flag, and is stored as passed.
            stmt.setDouble(27, UPGRADE);
            stmt.setDouble(28, MONTO_RENOVACION);
            stmt.setString(29, ESTATUS_CONTRATO);
            stmt.setDouble(30, COMISION_COMERCIAL);
            stmt.setDouble(31, COMISION_SOPORTE);
            stmt.setInt(32, PERIODO);
            stmt.setInt(33, ESTADO);
            stmt.setString(34, MENSAJE);
            // Second date, converted the same way as position 3.
            stmt.setString(35, dateFormat(FECHA));
            // CO_SOPORTE closes the list as a string at 36.
            stmt.setString(36, CO_SOPORTE);


            // Both dates passed conversion; code 0 is returned with the unexecuted statement.
            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }

    /**
     * Update counterpart of construirRENOVACION_M: the same 36 positions with both dates converted
     * and the key at 37.
     */
    public static ResultadoPrepararInsert construirUpRENOVACION_M(int MES, int DIA, String FECHA_SUB_ANTERIOR, int MESES_PEND, String TIPO_FACT_SUBSIDIO, String TIPO_SUBSIDIO, String ID_TIPO_FACT_SUB, String ANULADA, String ANEXO, String TELEFONO, String AGENCIA, String NOMBRE_AGENCIA, String TIPO_CLIENTE, String NIT, String NUMERO_CLIENTE, String NOMBRE_CLIENTE, String PROMOCION, int MESES_PROMOCION, String COD_PLAN_VOZ, String PLAN_VOZ, double CUOTA_MENSUAL, String COD_EJECUTIVO_SOPORTE, String NOM_EJECUTIVO_SOPORTE, String COD_EJECUTIVO_COMERCIAL, String EJE_COM_CONFIRMADO, String SEGMENTO, double UPGRADE, double MONTO_RENOVACION, String ESTATUS_CONTRATO, double COMISION_COMERCIAL, double COMISION_SOPORTE, int PERIODO, int ESTADO, String MENSAJE, String FECHA, String CO_SOPORTE,int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_RENOVACION_M SET MES=?, DIA=?, FECHA_SUB_ANTERIOR=?, MESES_PEND=?, TIPO_FACT_SUBSIDIO=?, TIPO_SUBSIDIO=?, ID_TIPO_FACT_SUB=?, ANULADA=?, ANEXO=?, TELEFONO=?, AGENCIA=?, NOMBRE_AGENCIA=?, TIPO_CLIENTE=?, NIT=?, NUMERO_CLIENTE=?, NOMBRE_CLIENTE=?, PROMOCION=?, MESES_PROMOCION=?, COD_PLAN_VOZ=?, PLAN_VOZ=?, CUOTA_MENSUAL=?, COD_EJECUTIVO_SOPORTE=?, NOM_EJECUTIVO_SOPORTE=?, COD_EJECUTIVO_COMERCIAL=?, EJE_COM_CONFIRMADO=?, SEGMENTO=?, UPGRADE=?, MONTO_RENOVACION=?, ESTATUS_CONTRATO=?, COMISION_COMERCIAL=?, COMISION_SOPORTE=?, PERIODO=?, ESTADO=?, MENSAJE=?, FECHA=?, CO_SOPORTE=? WHERE ID=?");
            stmt.setInt(1, MES);
            stmt.setInt(2, DIA);
            // Same conversion as the insert, so edited and inserted rows share the stored format.
            stmt.setString(3, dateFormat(FECHA_SUB_ANTERIOR));
            stmt.setInt(4, MESES_PEND);
            stmt.setString(5, TIPO_FACT_SUBSIDIO);
            stmt.setString(6, TIPO_SUBSIDIO);
            stmt.setString(7, ID_TIPO_FACT_SUB);
            stmt.setString(8, ANULADA);
            stmt.setString(9, ANEXO);
            stmt.setString(10, TELEFONO);
            stmt.setString(11, AGENCIA);
            stmt.setString(12, NOMBRE_AGENCIA);
            stmt.setString(13, TIPO_CLIENTE);
            stmt.setString(14, NIT);
            stmt.setString(15, NUMERO_CLIENTE);
            stmt.setString(16, NOMBRE_CLIENTE);
            stmt.setString(17, PROMOCION);
            stmt.setInt(18, MESES_PROMOCION);
            stmt.setString(19, COD_PLAN_VOZ);
            stmt.setString(20, PLAN_VOZ);
            stmt.setDouble(21, CUOTA_MENSUAL);
            stmt.setString(22, COD_EJECUTIVO_SOPORTE);
            stmt.setString(23, NOM_EJECUTIVO_SOPORTE);
            stmt.setString(24, COD_EJECUTIVO_COMERCIAL);
            stmt.setString(25, EJE_COM_CONFIRMADO);
            stmt.setString(26, SEGMENTO);
            stmt.setDouble(27, UPGRADE);
            stmt.setDouble(28, MONTO_RENOVACION);
            stmt.setString(29, ESTATUS_CONTRATO);
            stmt.setDouble(30, COMISION_COMERCIAL);
            stmt.setDouble(31, COMISION_SOPORTE);
            stmt.setInt(32, PERIODO);
            stmt.setInt(33, ESTADO);
            stmt.setString(34, MENSAJE);
            // Second converted date, FECHA.
            stmt.setString(35, dateFormat(FECHA));
            stmt.setString(36, CO_SOPORTE);
            // ID follows CO_SOPORTE.
            stmt.setInt(37, ID);

            ResultadoPrepararInsert res = new ResultadoPrepararInsert(0, "OK", stmt, "OK");
            return res;
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }



    /**
     * Prepares a pending previous fixed insert with 26 values. ESTADO comes before PERIODO and
     * REFERENCIA, the reverse of the 33-column tables.
     */
    public static ResultadoPrepararInsert construirPEND_ANT_F(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String NUM_ORDEN, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, int PLAZO_CONTRATO, double VALOR_ANT_USD, double VALOR_ACT_USD, double DIFERENCIA, String COMENTARIO, double MONTO_MENSUAL, double BASE_PAGO, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, int ESTADO, int PERIODO, double REFERENCIA, Connection conn) {
        try {
            // Inline text equivalent to Q_TBCP_PEND_ANT_F.
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_PEND_ANTERIORES_FIJAS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, DIFERENCIA, COMENTARIO, MONTO_MENSUAL, BASE_PAGO, COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, REFERENCIA)"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Date converted during binding.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, NUM_ORDEN);
            stmt.setString(11, TIPO_TRANSACCION);
            stmt.setString(12, NOMBRE_PRODUCTO);
            stmt.setInt(13, PLAZO_CONTRATO);
            stmt.setDouble(14, VALOR_ANT_USD);
            stmt.setDouble(15, VALOR_ACT_USD);
            // DIFERENCIA is stored as passed, not computed from the two USD values.
            stmt.setDouble(16, DIFERENCIA);
            stmt.setString(17, COMENTARIO);
            stmt.setDouble(18, MONTO_MENSUAL);
            stmt.setDouble(19, BASE_PAGO);
            stmt.setDouble(20, COMISION_PENDIENTE);
            stmt.setString(21, ESTADO_INSTALACION);
            stmt.setString(22, ESTADO_ORDEN);
            stmt.setString(23, ESTADO_LIN_SERV);
            // ESTADO at 24, then PERIODO at 25 and REFERENCIA at 26.
            stmt.setInt(24, ESTADO);
            stmt.setInt(25, PERIODO);
            stmt.setDouble(26, REFERENCIA);
            
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
    /**
     * Update counterpart of construirPEND_ANT_F, with ID at 27.
     */
    public static ResultadoPrepararInsert construirUpPEND_ANT_F(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String NUM_ORDEN, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, int PLAZO_CONTRATO, double VALOR_ANT_USD, double VALOR_ACT_USD, double DIFERENCIA, String COMENTARIO, double MONTO_MENSUAL, double BASE_PAGO, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, int ESTADO, int PERIODO, double REFERENCIA, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_PEND_ANTERIORES_FIJAS SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, NUM_ORDEN=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, PLAZO_CONTRATO=?, VALOR_ANT_USD=?, VALOR_ACT_USD=?, DIFERENCIA=?, COMENTARIO=?, MONTO_MENSUAL=?, BASE_PAGO=?, COMISION_PENDIENTE=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, ESTADO=?, PERIODO=?, REFERENCIA=? WHERE ID=?");
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Same date conversion as the insert.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, NUM_ORDEN);
            stmt.setString(11, TIPO_TRANSACCION);
            stmt.setString(12, NOMBRE_PRODUCTO);
            stmt.setInt(13, PLAZO_CONTRATO);
            stmt.setDouble(14, VALOR_ANT_USD);
            stmt.setDouble(15, VALOR_ACT_USD);
            stmt.setDouble(16, DIFERENCIA);
            stmt.setString(17, COMENTARIO);
            stmt.setDouble(18, MONTO_MENSUAL);
            stmt.setDouble(19, BASE_PAGO);
            stmt.setDouble(20, COMISION_PENDIENTE);
            stmt.setString(21, ESTADO_INSTALACION);
            stmt.setString(22, ESTADO_ORDEN);
            stmt.setString(23, ESTADO_LIN_SERV);
            stmt.setInt(24, ESTADO);
            stmt.setInt(25, PERIODO);
            stmt.setDouble(26, REFERENCIA);
            // Key after REFERENCIA.
            stmt.setInt(27, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete of a pending previous fixed row.
     */
    public static ResultadoPrepararInsert construirDelPEND_ANT_F(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_PEND_ANTERIORES_FIJAS SET ESTADO=0 WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares a period-lock insert of PERIODO, CATALOGO and ESTADO.
     */
    public static ResultadoPrepararInsert construirBLOQUEO(int PERIODO, String CATALOGO, int ESTADO, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_BLOQUEO(PERIODO, CATALOGO, ESTADO)"
                    + "VALUES (?, ?, ?)");
            // PERIODO is an int; no format check is made on it.
            stmt.setInt(1, PERIODO);
            stmt.setString(2, CATALOGO);
            stmt.setInt(3, ESTADO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Rewrites the three lock columns of the row with this ID.
     */
    public static ResultadoPrepararInsert construirUpBLOQUEO(int PERIODO, String CATALOGO, int ESTADO, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_BLOQUEO SET PERIODO=?, CATALOGO=?, ESTADO=?"
                    + " WHERE ID=?");
            stmt.setInt(1, PERIODO);
            stmt.setString(2, CATALOGO);
            stmt.setInt(3, ESTADO);
            // Key at position 4.
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete of a lock row; it prints the ID to standard output before preparing.
     */
    public static ResultadoPrepararInsert construirDelBLOQUEO(int ID, Connection conn) {
        // Printed even when preparing later fails, so the output shows which ID was requested.
        System.out.println(">>>  ID: " + ID);
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_BLOQUEO SET ESTADO=0 WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares a segment insert; AGRUPACION binds as an int.
     */
    public static ResultadoPrepararInsert construirSEGMENTO(String NOMBRE, int AGRUPACION, String DESCRIPCION, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_SEGMENTO(NOMBRE, AGRUPACION, DESCRIPCION)"
                    + "VALUES (?, ?, ?)");
            stmt.setString(1, NOMBRE);
            // Numeric value at 2, between the two text columns.
            stmt.setInt(2, AGRUPACION);
            stmt.setString(3, DESCRIPCION);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares a segment bono insert. COMISION is an int, so a fractional commission cannot be
     * passed, and LIMITE is stored as text.
     */
    public static ResultadoPrepararInsert construirSEGMENTO_BONO(String SEGMENTO, int COMISION, String LIMITE, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_SEGMENTO_BONO(SEGMENTO, COMISION, LIMITE)"
                    + "VALUES (?, ?, ?)");
            stmt.setString(1, SEGMENTO);
            // Whole-number commission bound as an int.
            stmt.setInt(2, COMISION);
            stmt.setString(3, LIMITE);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Same three-value layout as construirSEGMENTO_BONO, for the support table.
     */
    public static ResultadoPrepararInsert construirSEGMENTO_SOPORTE(String SEGMENTO, int COMISION, String LIMITE, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_SEGMENTO_SOPORTE(SEGMENTO, COMISION, LIMITE)"
                    + "VALUES (?, ?, ?)");
            stmt.setString(1, SEGMENTO);
            // COMISION bound as an int here too.
            stmt.setInt(2, COMISION);
            stmt.setString(3, LIMITE);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Rewrites the three segment columns; the ID binds fourth.
     */
    public static ResultadoPrepararInsert construirUpSEGMENTO(String NOMBRE, int AGRUPACION, String DESCRIPCION, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_SEGMENTO SET NOMBRE=?, AGRUPACION=?, DESCRIPCION=?"
                    + " WHERE ID=?");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION);
            stmt.setString(3, DESCRIPCION);
            // Key after DESCRIPCION.
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Rewrites a bono row's three columns; the ID binds fourth.
     */
    public static ResultadoPrepararInsert construirUpSEGMENTO_BONO(String SEGMENTO, int COMISION, String LIMITE, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_SEGMENTO_BONO SET SEGMENTO=?, COMISION=?, LIMITE=?"
                    + " WHERE ID=?");
            stmt.setString(1, SEGMENTO);
            stmt.setInt(2, COMISION);
            stmt.setString(3, LIMITE);
            // Key at position 4.
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Support counterpart of construirUpSEGMENTO_BONO.
     */
    public static ResultadoPrepararInsert construirUpSEGMENTO_SOPORTE(String SEGMENTO, int COMISION, String LIMITE, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_SEGMENTO_SOPORTE SET SEGMENTO=?, COMISION=?, LIMITE=?"
                    + " WHERE ID=?");
            stmt.setString(1, SEGMENTO);
            stmt.setInt(2, COMISION);
            stmt.setString(3, LIMITE);
            // Key at position 4.
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Hard delete of a segment row by ID.
     */
    public static ResultadoPrepararInsert construirDelSEGMENTO(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("DELETE FROM TBCP_SEGMENTO WHERE ID=?");
            // Once executed, the row is gone and cannot be reactivated by an update.
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Hard delete of a segment bono row.
     */
    public static ResultadoPrepararInsert construirDelSEGMENTO_BONO(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("DELETE FROM TBCP_SEGMENTO_BONO WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Hard delete of a segment support row.
     */
    public static ResultadoPrepararInsert construirDelSEGMENTO_SOPORTE(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("DELETE FROM TBCP_SEGMENTO_SOPORTE WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Hard delete of a workflow limit from an inline literal; delLIMITESOP prepares the same
     * statement from the constant.
     */
    public static ResultadoPrepararInsert construirDelLimites(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("DELETE FROM TBCP_WF_LIMITES WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares a mobile segment insert, with ESTADO supplied by the caller rather than defaulted.
     */
    public static ResultadoPrepararInsert construirSEGMENTO_M(String NOMBRE, int AGRUPACION_M, String DESCRIPCION, int ESTADO,
            Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_SEGMENTO_M(NOMBRE, AGRUPACION_M, DESCRIPCION, ESTADO)"
                    + "VALUES (?, ?, ?, ?)");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION_M);
            stmt.setString(3, DESCRIPCION);
            // The caller's ESTADO goes in as given; passing 0 creates a row already in the
            // soft-deleted state.
            stmt.setInt(4, ESTADO);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Rewrites the four mobile segment columns, including ESTADO.
     */
    public static ResultadoPrepararInsert construirUpSEGMENTO_M(String NOMBRE, int AGRUPACION_M, String DESCRIPCION, int ESTADO, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                    "UPDATE TBCP_SEGMENTO_M SET NOMBRE=?, AGRUPACION_M=?, DESCRIPCION=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION_M);
            stmt.setString(3, DESCRIPCION);
            // ESTADO is writable here, so a nonzero value restores a row the delete set to 0.
            stmt.setInt(4, ESTADO);
            // Key at position 5.
            stmt.setInt(5, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete of a mobile segment.
     */
    public static ResultadoPrepararInsert construirDelSEGMENTO_M(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                    "UPDATE TBCP_SEGMENTO_M SET ESTADO=0 WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares a fixed segment insert, with ESTADO supplied by the caller.
     */
    public static ResultadoPrepararInsert construirSEGMENTO_F(String NOMBRE, int AGRUPACION_F, String DESCRIPCION, int ESTADO, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_SEGMENTO_F(NOMBRE, AGRUPACION_F, DESCRIPCION, ESTADO)"
                    + "VALUES (?, ?, ?, ?)");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION_F);
            stmt.setString(3, DESCRIPCION);
            // ESTADO at 4, bound as passed.
            stmt.setInt(4, ESTADO);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Rewrites the four fixed segment columns; the ID binds fifth.
     */
    public static ResultadoPrepararInsert construirUpSEGMENTO_F(String NOMBRE, int AGRUPACION_F, String DESCRIPCION, int ESTADO, int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                    "UPDATE TBCP_SEGMENTO_F SET NOMBRE=?, AGRUPACION_F=?, DESCRIPCION=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, NOMBRE);
            stmt.setInt(2, AGRUPACION_F);
            stmt.setString(3, DESCRIPCION);
            stmt.setInt(4, ESTADO);
            // Key after ESTADO.
            stmt.setInt(5, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete of a fixed segment.
     */
    public static ResultadoPrepararInsert construirDelSEGMENTO_F(int ID, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement(
                    "UPDATE TBCP_SEGMENTO_F SET ESTADO=0 WHERE ID=?");
            // Key at position 1.
            stmt.setInt(1, ID);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares a per-executive percentage insert. VENCIDO and VIGENTE are doubles stored without a
     * range check.
     */
    public static ResultadoPrepararInsert construirPOR_EJECUTIVO(int AGRUPACION_M, String EJECUTIVO, double VENCIDO, double VIGENTE, String DESCRIPCION, int ESTADO, Connection conn) {
        try {
            PreparedStatement stmt = conn.prepareStatement("INSERT INTO TBCP_PORCENTAJE_EJECUTIVO(AGRUPACION_M, EJECUTIVO, VENCIDO, VIGENTE, DESCRIPCION, ESTADO)"
                    + "VALUES (?, ?, ?, ?, ?, ?)");
            stmt.setInt(1, AGRUPACION_M);
            stmt.setString(2, EJECUTIVO);
            // No check keeps VENCIDO between 0 and 100 or inside any other scale; the caller's
            // number is bound as is.
            stmt.setDouble(3, VENCIDO);
            stmt.setDouble(4, VIGENTE);
            stmt.setString(5, DESCRIPCION);
            stmt.setInt(6, ESTADO);

            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }



    /**
     * Rewrites the six per-executive columns; it prints the ID to standard output first, then
     * binds it seventh.
     */
    public static ResultadoPrepararInsert construirUpPOR_EJECUTIVO(
            int AGRUPACION_M,
            String EJECUTIVO,
            double VENCIDO,
            double VIGENTE,
            String DESCRIPCION,
            int ESTADO,
            int ID,
            Connection conn
    ){
                // Printed before preparing, so the output appears even when the build later fails.
                System.out.println(">>>>> ID "+ ID);
        try {
            // Each fragment ends with a space where a keyword follows, so the joined text reads
            // "ESTADO=? WHERE ID=?" with the tokens kept apart.
            String sql = "UPDATE TBCP_PORCENTAJE_EJECUTIVO SET "
                      + "AGRUPACION_M=?, "
                      + "EJECUTIVO=?, "
                      + "VENCIDO=?, "
                      + "VIGENTE=?, "
                      + "DESCRIPCION=?, "
                      + "ESTADO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,AGRUPACION_M);
                    stmt.setString(2,EJECUTIVO);
                    stmt.setDouble(3,VENCIDO);
                    stmt.setDouble(4,VIGENTE);
                    stmt.setString(5,DESCRIPCION);
                    stmt.setInt(6,ESTADO);
                    // Key at position 7.
                    stmt.setInt(7,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Soft delete of a per-executive percentage.
     */
    public static ResultadoPrepararInsert construirDelPOR_EJECUTIVO(
            int ID,
            Connection conn
    ){
        try {
            // The trailing spaces in the fragments keep SET, ESTADO=0 and WHERE separate once
            // concatenated.
            String sql = "UPDATE TBCP_PORCENTAJE_EJECUTIVO SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    // Key at position 1.
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
     /**
      * Prepares a new-sale term percentage insert with MAYOR as an int.
      */
     public static ResultadoPrepararInsert construirPOR_VN(
            int AGRUPACION,
            int PLAZO,
            double PORCENTAJE,
            String DESCRIPCION,
            int MAYOR,
            int ESTADO,
            Connection conn
    ){
        try {
            // Six columns and six placeholders, joined without a space before VALUES, which SQL
            // accepts after the closing parenthesis.
            String sql = "INSERT INTO TBCP_PORCENTAJE_VENTA_NUEVA("
                      + "AGRUPACION, PLAZO, PORCENTAJE, DESCRIPCION, MAYOR, ESTADO)"
                      + "VALUES (?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,AGRUPACION);
                    stmt.setInt(2,PLAZO);
                    stmt.setDouble(3,PORCENTAJE);
                    stmt.setString(4,DESCRIPCION);
                    // MAYOR binds as an int in this table.
                    stmt.setInt(5,MAYOR);
                    stmt.setInt(6,ESTADO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
   
    /**
     * Rewrites the six term percentage columns; the ID binds seventh.
     */
    public static ResultadoPrepararInsert construirUpPOR_VN(
            int AGRUPACION,
            int PLAZO,
            double PORCENTAJE,
            String DESCRIPCION,
            int MAYOR,
            int ESTADO,
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_PORCENTAJE_VENTA_NUEVA SET "
                      + "AGRUPACION=?, "
                      + "PLAZO=?, "
                      + "PORCENTAJE=?, "
                      + "DESCRIPCION=?, "
                      + "MAYOR=?, "
                      + "ESTADO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,AGRUPACION);
                    stmt.setInt(2,PLAZO);
                    stmt.setDouble(3,PORCENTAJE);
                    stmt.setString(4,DESCRIPCION);
                    stmt.setInt(5,MAYOR);
                    stmt.setInt(6,ESTADO);
                    // Key after ESTADO.
                    stmt.setInt(7,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Soft delete of a new-sale term percentage.
     */
    public static ResultadoPrepararInsert construirDelPOR_VN(
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_PORCENTAJE_VENTA_NUEVA SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    // Key at position 1.
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
                  
    /**
     * Prepares a renewal term percentage insert. IGUAL and DOWNGRADE are doubles, and MAYOR is a
     * String here, unlike the int MAYOR of the new-sale table.
     */
    public static ResultadoPrepararInsert construirPOR_RENOVA(
            int AGRUPACION_F,
            int PLAZO,
            double IGUAL,
            double DOWNGRADE,
            String MAYOR,
            String DESCRIPCION,
            int ESTADO,
            Connection conn
    ){
        try {
            String sql = "INSERT INTO TBCP_PORCENTAJE_RENOVACION("
                      + "AGRUPACION_F, PLAZO, IGUAL, DOWNGRADE, MAYOR, DESCRIPCION, ESTADO)"
                      + "VALUES (?, ?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,AGRUPACION_F);
                    stmt.setInt(2,PLAZO);
                    stmt.setDouble(3,IGUAL);
                    stmt.setDouble(4,DOWNGRADE);
                    // MAYOR bound as text at 5.
                    stmt.setString(5,MAYOR);
                    stmt.setString(6,DESCRIPCION);
                    stmt.setInt(7,ESTADO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
     /**
      * Rewrites the seven renewal percentage columns; the ID binds eighth.
      */
     public static ResultadoPrepararInsert construirUpPOR_RENOVA(
            int AGRUPACION_F,
            int PLAZO,
            double IGUAL,
            double DOWNGRADE,
            String MAYOR,
            String DESCRIPCION,
            int ESTADO,
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_PORCENTAJE_RENOVACION SET "
                      + "AGRUPACION_F=?, "
                      + "PLAZO=?, "
                      + "IGUAL=?, "
                      + "DOWNGRADE=?, "
                      + "MAYOR=?, "
                      + "DESCRIPCION=?, "
                      + "ESTADO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setInt(1,AGRUPACION_F);
                    stmt.setInt(2,PLAZO);
                    stmt.setDouble(3,IGUAL);
                    stmt.setDouble(4,DOWNGRADE);
                    // Text MAYOR, as in the insert.
                    stmt.setString(5,MAYOR);
                    stmt.setString(6,DESCRIPCION);
                    stmt.setInt(7,ESTADO);
                    // Key at position 8.
                    stmt.setInt(8,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
     
    /**
     * Soft delete of a renewal term percentage.
     */
    public static ResultadoPrepararInsert construirDelPOR_RENOVA(
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_PORCENTAJE_RENOVACION SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    // Key at position 1.
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Prepares an executive summary insert. The totals are stored as passed and no relation
     * between them is enforced, so a COMISION_TOTAL that disagrees with the component columns is
     * kept as is.
     */
    public static ResultadoPrepararInsert construirRESUMEN_EJECUTIVO(
            String CODIGO_TP,
            String EJECUTIVO,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            Connection conn
    ){
        try {
            // Fourteen columns and fourteen placeholders, from CODIGO_TP to PERIODO.
            String sql = "INSERT INTO TBCP_RESUMEN_EJECUTIVO("
                      + "CODIGO_TP, EJECUTIVO, VENTAS_MES, CLAWBACK,"
                      + " RENOVACIONES_F, DESCUENTOS, COMISIONES_MESES_VN,"
                      + " COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, R_SOPORTE," 
                      + " COMISION_TOTAL, ESTADO, PERIODO)"
                      + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,CODIGO_TP);
                    stmt.setString(2,EJECUTIVO);
                    stmt.setDouble(3,VENTAS_MES);
                    stmt.setDouble(4,CLAWBACK);
                    stmt.setDouble(5,RENOVACIONES_F);
                    stmt.setDouble(6,DESCUENTOS);
                    stmt.setDouble(7,COMISIONES_MESES_VN);
                    stmt.setDouble(8,COMISIONES_MESES_RF);
                    stmt.setDouble(9,AJUSTES);
                    stmt.setDouble(10,R_COMERCIAL);
                    stmt.setDouble(11,R_SOPORTE);
                    // COMISION_TOTAL is taken from the caller, not summed here.
                    stmt.setDouble(12,COMISION_TOTAL);
                    stmt.setInt(13,ESTADO);
                    stmt.setInt(14,PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
      /**
       * Rewrites all fourteen executive summary columns; the ID binds fifteenth.
       */
      public static ResultadoPrepararInsert construirUpRESUMEN_EJECUTIVO(
            String CODIGO_TP,
            String EJECUTIVO,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_EJECUTIVO SET "
                      + "CODIGO_TP=?, "
                      + "EJECUTIVO=?, "
                      + "VENTAS_MES=?, "
                      + "CLAWBACK=?, "
                      + "RENOVACIONES_F=?, " 
                      + "DESCUENTOS=?, "
                      + "COMISIONES_MESES_VN=?, "
                      + "COMISIONES_MESES_RF=?, "
                      + "AJUSTES=?, "
                      + "R_COMERCIAL=?, "
                      + "R_SOPORTE=?, "
                      + "COMISION_TOTAL=?, "
                      + "ESTADO=?, "
                      + "PERIODO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,CODIGO_TP);
                    stmt.setString(2,EJECUTIVO);
                    stmt.setDouble(3,VENTAS_MES);
                    stmt.setDouble(4,CLAWBACK);
                    stmt.setDouble(5,RENOVACIONES_F);
                    stmt.setDouble(6,DESCUENTOS);
                    stmt.setDouble(7,COMISIONES_MESES_VN);
                    stmt.setDouble(8,COMISIONES_MESES_RF);
                    stmt.setDouble(9,AJUSTES);
                    stmt.setDouble(10,R_COMERCIAL);
                    stmt.setDouble(11,R_SOPORTE);
                    stmt.setDouble(12,COMISION_TOTAL);
                    stmt.setInt(13,ESTADO);
                    stmt.setInt(14,PERIODO);
                    // Key after PERIODO.
                    stmt.setInt(15,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
      
      /**
       * Soft delete of an executive summary.
       */
      public static ResultadoPrepararInsert construirDelRESUMEN_EJECUTIVO(
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_EJECUTIVO SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    // Key at position 1.
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Prepares a coordination summary insert. With COORDINACION as the only key column, every
     * figure sits one position lower than in the executive summary.
     */
    public static ResultadoPrepararInsert construirRESUMEN_COORDINACION(
            String COORDINACION,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            Connection conn
    ){
        try {
            // Thirteen columns; the missing space after "COORDINACION," is harmless in SQL.
            String sql = "INSERT INTO TBCP_RESUMEN_COORDINACION("
                      + "COORDINACION,VENTAS_MES, CLAWBACK,"
                      + " RENOVACIONES_F, DESCUENTOS, COMISIONES_MESES_VN,"
                      + " COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, R_SOPORTE," 
                      + " COMISION_TOTAL, ESTADO, PERIODO)"
                      + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    // COORDINACION at 1, then VENTAS_MES at 2, unlike position 3 in the executive
                    // summary.
                    stmt.setString(1,COORDINACION);
                    stmt.setDouble(2,VENTAS_MES);
                    stmt.setDouble(3,CLAWBACK);
                    stmt.setDouble(4,RENOVACIONES_F);
                    stmt.setDouble(5,DESCUENTOS);
                    stmt.setDouble(6,COMISIONES_MESES_VN);
                    stmt.setDouble(7,COMISIONES_MESES_RF);
                    stmt.setDouble(8,AJUSTES);
                    stmt.setDouble(9,R_COMERCIAL);
                    stmt.setDouble(10,R_SOPORTE);
                    stmt.setDouble(11,COMISION_TOTAL);
                    stmt.setInt(12,ESTADO);
                    stmt.setInt(13,PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
      /**
       * Rewrites the thirteen coordination summary columns; the ID binds fourteenth.
       */
      public static ResultadoPrepararInsert construirUpRESUMEN_COORDINACION(
            String COORDINACION,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_COORDINACION SET "
                      + "COORDINACION=?, "
                      + "VENTAS_MES=?, "
                      + "CLAWBACK=?, "
                      + "RENOVACIONES_F=?, " 
                      + "DESCUENTOS=?, "
                      + "COMISIONES_MESES_VN=?, "
                      + "COMISIONES_MESES_RF=?, "
                      + "AJUSTES=?, "
                      + "R_COMERCIAL=?, "
                      + "R_SOPORTE=?, "
                      + "COMISION_TOTAL=?, "
                      + "ESTADO=?, "
                      + "PERIODO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,COORDINACION);
                    stmt.setDouble(2,VENTAS_MES);
                    stmt.setDouble(3,CLAWBACK);
                    stmt.setDouble(4,RENOVACIONES_F);
                    stmt.setDouble(5,DESCUENTOS);
                    stmt.setDouble(6,COMISIONES_MESES_VN);
                    stmt.setDouble(7,COMISIONES_MESES_RF);
                    stmt.setDouble(8,AJUSTES);
                    stmt.setDouble(9,R_COMERCIAL);
                    stmt.setDouble(10,R_SOPORTE);
                    stmt.setDouble(11,COMISION_TOTAL);
                    stmt.setInt(12,ESTADO);
                    stmt.setInt(13,PERIODO);
                    // Key after PERIODO.
                    stmt.setInt(14,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
      
      /**
       * Soft delete of a coordination summary.
       */
      public static ResultadoPrepararInsert construirDelRESUMEN_COORDINACION(
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_COORDINACION SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    // Key at position 1.
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
     /**
      * Prepares a management summary insert with the same layout as the coordination one and
      * GERENCIA first.
      */
     public static ResultadoPrepararInsert construirRESUMEN_GERENCIA(
            String GERENCIA,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            Connection conn
    ){
        try {
            String sql = "INSERT INTO TBCP_RESUMEN_GERENCIA("
                      + "GERENCIA, VENTAS_MES, CLAWBACK,"
                      + " RENOVACIONES_F, DESCUENTOS, COMISIONES_MESES_VN,"
                      + " COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, R_SOPORTE," 
                      + " COMISION_TOTAL, ESTADO, PERIODO)"
                      + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    // GERENCIA at 1; the figures follow at 2 to 11.
                    stmt.setString(1,GERENCIA);
                    stmt.setDouble(2,VENTAS_MES);
                    stmt.setDouble(3,CLAWBACK);
                    stmt.setDouble(4,RENOVACIONES_F);
                    stmt.setDouble(5,DESCUENTOS);
                    stmt.setDouble(6,COMISIONES_MESES_VN);
                    stmt.setDouble(7,COMISIONES_MESES_RF);
                    stmt.setDouble(8,AJUSTES);
                    stmt.setDouble(9,R_COMERCIAL);
                    stmt.setDouble(10,R_SOPORTE);
                    stmt.setDouble(11,COMISION_TOTAL);
                    stmt.setInt(12,ESTADO);
                    stmt.setInt(13,PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
      /**
       * Rewrites the thirteen management summary columns; the ID binds fourteenth.
       */
      public static ResultadoPrepararInsert construirUpRESUMEN_GERENCIA(
            String GERENCIA,
            double VENTAS_MES,
            double CLAWBACK,
            double RENOVACIONES_F,
            double DESCUENTOS,
            double COMISIONES_MESES_VN,
            double COMISIONES_MESES_RF,
            double AJUSTES,
            double R_COMERCIAL,
            double R_SOPORTE,
            double COMISION_TOTAL,
            int ESTADO,
            int PERIODO,
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_GERENCIA SET "
                      + "GERENCIA=?, "
                      + "VENTAS_MES=?, "
                      + "CLAWBACK=?, "
                      + "RENOVACIONES_F=?, " 
                      + "DESCUENTOS=?, "
                      + "COMISIONES_MESES_VN=?, "
                      + "COMISIONES_MESES_RF=?, "
                      + "AJUSTES=?, "
                      + "R_COMERCIAL=?, "
                      + "R_SOPORTE=?, "
                      + "COMISION_TOTAL=?, "
                      + "ESTADO=?, "
                      + "PERIODO=? "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,GERENCIA);
                    stmt.setDouble(2,VENTAS_MES);
                    stmt.setDouble(3,CLAWBACK);
                    stmt.setDouble(4,RENOVACIONES_F);
                    stmt.setDouble(5,DESCUENTOS);
                    stmt.setDouble(6,COMISIONES_MESES_VN);
                    stmt.setDouble(7,COMISIONES_MESES_RF);
                    stmt.setDouble(8,AJUSTES);
                    stmt.setDouble(9,R_COMERCIAL);
                    stmt.setDouble(10,R_SOPORTE);
                    stmt.setDouble(11,COMISION_TOTAL);
                    stmt.setInt(12,ESTADO);
                    stmt.setInt(13,PERIODO);
                    // Key after PERIODO.
                    stmt.setInt(14,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
      
      /**
       * Soft delete of a management summary.
       */
      public static ResultadoPrepararInsert construirDelRESUMEN_GERENCIA(
            int ID,
            Connection conn
    ){
        try {
            String sql = "UPDATE TBCP_RESUMEN_GERENCIA SET "
                      + "ESTADO=0 "
                      + "WHERE ID=?";
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    // Key at position 1.
                    stmt.setInt(1,ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Prepares an indicator insert. KPI and META are doubles stored as given, and no ratio between
     * them is computed here.
     */
    public static ResultadoPrepararInsert construirINDICADOR(
            String CODIGO_TP,
            String NOMBRE_EJECUTIVO,
            String SEGMENTO,
            double KPI,
            double META,
            int ESTADO,
            int PERIODO,
            Connection conn
    ){
        try {
            // Seven columns and seven placeholders; construirUpINDICADOR uses the constant for its
            // update instead.
            String sql = "INSERT INTO TBCP_INDICADORES("
                      + "CODIGO_TP, NOMBRE_EJECUTIVO, SEGMENTO, KPI, META, ESTADO, PERIODO)"
                      + "VALUES (?, ?, ?, ?, ?, ?, ?)";          
            
            PreparedStatement stmt = conn.prepareStatement(sql);
                    stmt.setString(1,CODIGO_TP);
                    stmt.setString(2,NOMBRE_EJECUTIVO);
                    stmt.setString(3,SEGMENTO);
                    stmt.setDouble(4,KPI);
                    stmt.setDouble(5,META);
                    stmt.setInt(6,ESTADO);
                    // PERIODO is last at 7, after ESTADO.
                    stmt.setInt(7,PERIODO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }        
    }
    
    /**
     * Turns a date from the screens into the dd/MM/yyyy text the tables keep. An ISO value
     * (yyyy-MM-dd, optionally followed by a time) is converted; any other value, such as one
     * already in dd/MM/yyyy, and null are returned unchanged. An ISO value that is not a real date
     * throws DateTimeParseException.
     */
    public static String dateFormat(String fecha) {
        // Null passes through so the setters can bind SQL NULL instead of throwing here.
        if (fecha == null) {
            return null;
        }
        // Trimmed only for testing and parsing; the original, untrimmed text is what comes back
        // when the value is not ISO.
        String valor = fecha.trim();
        // The pattern needs four digits, a dash, two digits, a dash and two digits at the start;
        // anything may follow, so a value with a time part still matches.
        if (valor.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            // Only the first ten characters are parsed. In yyyy-MM-dd HH:mm:ss, 19 characters
            // long, the time part is dropped, and a month or day out of range throws here.
            java.time.LocalDate dia = java.time.LocalDate.parse(valor.substring(0, 10));
            // Reorders the same day to two-digit day, two-digit month and four-digit year,
            // separated by slashes.
            return dia.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        }
        // Returns fecha, not valor, so a non-ISO input keeps any surrounding spaces it had.
        return fecha;
    }

    /**
     * Hard delete of a workflow limit, like construirDelLimites. proc_auto reads TBCP_WF_LIMITES
     * without testing ESTADO, so only a removed row stops driving the automatic closing.
     */
    public static ResultadoPrepararInsert delLIMITESOP(int ID, Connection conn) {
        try {
            // Uses the shared constant, so an edit to Q_TBCP_DEL_LIMITES changes this builder
            // directly.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_DEL_LIMITES);
            // Key at position 1.
            stmt.setInt(1, ID);
            // Code 0 with the unexecuted DELETE; the row stays until the caller executes it.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares an insert into TBCP_USUARIO of USERNAME and ESTADO.
     */
    public static ResultadoPrepararInsert construirUSUARIOS(String USERNAME, int ESTADO, Connection conn) {
        try {
            // Built from Q_TBCP_USUARIOS, so the constant and these two set calls must keep the
            // same order.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_USUARIOS);
            stmt.setString(1, USERNAME);
            // ESTADO is the second placeholder, after USERNAME.
            stmt.setInt(2, ESTADO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * USERNAME and ESTADO of the TBCP_USUARIO row with this ID, which binds at 3.
     */
    public static ResultadoPrepararInsert construirUpUSUARIOS(String USERNAME, int ESTADO, int ID, Connection conn) {
        try {
            // Prepared from the shared update constant.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_USUARIOS_UP);
            stmt.setString(1, USERNAME);
            stmt.setInt(2, ESTADO);
            // Key at position 3.
            stmt.setInt(3, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Removes the TBCP_USUARIO_ROL row with this ID, the ID the users grid lists (one row per user
     * and role); the TBCP_USUARIO row stays.
     */
    public static ResultadoPrepararInsert construirDelUSUARIOS(int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_USUARIOS_DEL, so the table it touches is set there.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_USUARIOS_DEL);
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares an insert into TBCP_PERMISO linking IDFUNCION to IDUSUARIO.
     */
    public static ResultadoPrepararInsert construirPERMISOS(int IDFUNCION, int IDUSUARIO, Connection conn) {
        try {
            // Prepared from the shared permission insert constant.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PERMISOS);
            stmt.setInt(1, IDFUNCION);
            // IDUSUARIO is second, matching the column list of the constant.
            stmt.setInt(2, IDUSUARIO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * IDFUNCION and IDUSUARIO of the TBCP_PERMISO row with this ID, which binds at 3.
     */
    public static ResultadoPrepararInsert construirUpPERMISOS(int IDFUNCION, int IDUSUARIO, int ID, Connection conn) {
        try {
            // Prepared from the shared permission update constant.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PERMISOS_UP);
            stmt.setInt(1, IDFUNCION);
            stmt.setInt(2, IDUSUARIO);
            // Key at position 3.
            stmt.setInt(3, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Hard delete: TBCP_PERMISO rows are removed, not marked.
     */
    public static ResultadoPrepararInsert construirDelPERMISOS(int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_PERMISOS_DEL.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PERMISOS_DEL);
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares an insert into TBCP_FUNCION of NOMBRE only.
     */
    public static ResultadoPrepararInsert construirFUNCIONES(String NOMBRE, Connection conn) {
        try {
            // Prepared from Q_TBCP_FUNCIONES; NOMBRE is its only placeholder.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_FUNCIONES);
            // Only the name is written; ESTADO is not set by this insert.
            stmt.setString(1, NOMBRE);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Renames the TBCP_FUNCION row with this ID, which binds at 2.
     */
    public static ResultadoPrepararInsert construirUpFUNCIONES(String NOMBRE, int ID, Connection conn) {
        try {
            // Prepared from the shared function update constant.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_FUNCIONES_UP);
            stmt.setString(1, NOMBRE);
            // Key at position 2.
            stmt.setInt(2, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares an insert into TBCP_PROD_SIN_COMISION of CODIGO, NOMBRE and ESTADO.
     */
    public static ResultadoPrepararInsert construirPRODUCTOS(String CODIGO, String NOMBRE, int ESTADO, Connection conn) {
        try {
            // Prepared from Q_TBCP_PRODUCTOS.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PRODUCTOS);
            stmt.setString(1, CODIGO);
            stmt.setString(2, NOMBRE);
            // ESTADO is the caller's value, bound third.
            stmt.setInt(3, ESTADO);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Same three columns as construirPRODUCTOS, with the ID at 4.
     */
    public static ResultadoPrepararInsert construirUpPRODUCTOS(String CODIGO, String NOMBRE, int ESTADO, int ID, Connection conn) {
        try {
            // Prepared from the shared product update constant.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PRODUCTOS_UP);
            stmt.setString(1, CODIGO);
            stmt.setString(2, NOMBRE);
            stmt.setInt(3, ESTADO);
            // Key at position 4.
            stmt.setInt(4, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete: sets ESTADO to 0 and keeps the row.
     */
    public static ResultadoPrepararInsert construirDelPRODUCTOS(int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_PRODUCTOS_DEL.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PRODUCTOS_DEL);
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Same seven columns as construirINDICADOR, with the ID at 8.
     */
    public static ResultadoPrepararInsert construirUpINDICADOR(String CODIGO_TP, String NOMBRE_EJECUTIVO, String SEGMENTO, double KPI, double META, int ESTADO, int PERIODO, int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_INDICADOR_UP, so this order must match the constant.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_INDICADOR_UP);
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, SEGMENTO);
            stmt.setDouble(4, KPI);
            stmt.setDouble(5, META);
            stmt.setInt(6, ESTADO);
            stmt.setInt(7, PERIODO);
            // Key after PERIODO.
            stmt.setInt(8, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete for TBCP_INDICADORES: sets ESTADO to 0 and keeps the row.
     */
    public static ResultadoPrepararInsert construirDelINDICADOR(int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_INDICADOR_DEL.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_INDICADOR_DEL);
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares an insert into TBCP_PEND_PAGO_RENOV_FIJAS. The 26 values bind in column order,
     * ESTADO at 24 before PERIODO and REFERENCIA, and FECHA_TRANSACCION goes through dateFormat as
     * in construirPEND_ANT_F.
     */
    public static ResultadoPrepararInsert construirPAGO_RENOVF(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String NUM_ORDEN, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, int PLAZO_CONTRATO, double VALOR_ANT_USD, double VALOR_ACT_USD, double DIFERENCIA, String COMENTARIO, double MONTO_MENSUAL, double BASE_PAGO, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, int ESTADO, int PERIODO, double REFERENCIA, Connection conn) {
        try {
            // Prepared from Q_TBCP_PAGO_RENOVF, so columns added there need matching set calls
            // here.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PAGO_RENOVF);
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // The date is converted during binding; an unparsable ISO value throws out of the
            // method uncaught.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, NUM_ORDEN);
            stmt.setString(11, TIPO_TRANSACCION);
            stmt.setString(12, NOMBRE_PRODUCTO);
            stmt.setInt(13, PLAZO_CONTRATO);
            stmt.setDouble(14, VALOR_ANT_USD);
            stmt.setDouble(15, VALOR_ACT_USD);
            // DIFERENCIA is stored as passed, with no arithmetic on the two USD values.
            stmt.setDouble(16, DIFERENCIA);
            stmt.setString(17, COMENTARIO);
            stmt.setDouble(18, MONTO_MENSUAL);
            stmt.setDouble(19, BASE_PAGO);
            stmt.setDouble(20, COMISION_PENDIENTE);
            stmt.setString(21, ESTADO_INSTALACION);
            stmt.setString(22, ESTADO_ORDEN);
            stmt.setString(23, ESTADO_LIN_SERV);
            stmt.setInt(24, ESTADO);
            stmt.setInt(25, PERIODO);
            stmt.setDouble(26, REFERENCIA);
            // Code 0 after all 26 values are bound.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Rewrites all 26 columns of the TBCP_PEND_PAGO_RENOV_FIJAS row with this ID, which binds at
     * 27.
     */
    public static ResultadoPrepararInsert construirUpPAGO_RENOVF(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String NUM_ORDEN, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, int PLAZO_CONTRATO, double VALOR_ANT_USD, double VALOR_ACT_USD, double DIFERENCIA, String COMENTARIO, double MONTO_MENSUAL, double BASE_PAGO, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, int ESTADO, int PERIODO, double REFERENCIA, int ID, Connection conn) {
        try {
            // Prepared from the shared update constant for fixed-renewal payments.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PAGO_RENOVF_UP);
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Same date conversion as the insert.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, NUM_ORDEN);
            stmt.setString(11, TIPO_TRANSACCION);
            stmt.setString(12, NOMBRE_PRODUCTO);
            stmt.setInt(13, PLAZO_CONTRATO);
            stmt.setDouble(14, VALOR_ANT_USD);
            stmt.setDouble(15, VALOR_ACT_USD);
            stmt.setDouble(16, DIFERENCIA);
            stmt.setString(17, COMENTARIO);
            stmt.setDouble(18, MONTO_MENSUAL);
            stmt.setDouble(19, BASE_PAGO);
            stmt.setDouble(20, COMISION_PENDIENTE);
            stmt.setString(21, ESTADO_INSTALACION);
            stmt.setString(22, ESTADO_ORDEN);
            stmt.setString(23, ESTADO_LIN_SERV);
            stmt.setInt(24, ESTADO);
            stmt.setInt(25, PERIODO);
            stmt.setDouble(26, REFERENCIA);
            // Key at position 27.
            stmt.setInt(27, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete: sets ESTADO to 0 and keeps the row.
     */
    public static ResultadoPrepararInsert construirDelPAGO_RENOVF(int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_PAGO_RENOVF_DEL.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PAGO_RENOVF_DEL);
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares an insert into TBCP_AJUSTES. The 33 values bind in column order; AJUSTE and
     * COMISION_PENDIENTE sit at 24 and 25, where TBCP_SEGUNDA_FAC has COMISION_PAGADA and
     * COMISION_A_PAGAR.
     */
    public static ResultadoPrepararInsert construirPRES_AJUSTES(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double AJUSTE, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, Connection conn) {
        try {
            // Prepared from Q_TBCP_PRES_AJUSTES.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PRES_AJUSTES);
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Date converted during binding; the parse error is unchecked and not caught here.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, ORDEN_TRABAJO);
            stmt.setString(11, TELEFONO);
            stmt.setString(12, ANEXO);
            stmt.setString(13, TIPO_PRODUCTO);
            stmt.setString(14, TIPO_TRANSACCION);
            stmt.setString(15, NOMBRE_PRODUCTO);
            stmt.setString(16, CODIGO_PLAN);
            stmt.setString(17, NOMBRE_PLAN);
            stmt.setInt(18, PLAZO_CONTRATO);
            stmt.setDouble(19, MONTO_MENSUAL);
            stmt.setString(20, COM_COMISIONES);
            stmt.setString(21, EXCEPCION);
            stmt.setDouble(22, BASE_PAGO);
            stmt.setDouble(23, COMISION);
            // AJUSTE is the adjustment amount at 24, stored as passed.
            stmt.setDouble(24, AJUSTE);
            stmt.setDouble(25, COMISION_PENDIENTE);
            stmt.setString(26, ESTADO_INSTALACION);
            stmt.setString(27, ESTADO_ORDEN);
            stmt.setString(28, ESTADO_LIN_SERV);
            stmt.setString(29, PAGO_MENSUALIDAD);
            stmt.setString(30, NUM_FACTURA);
            stmt.setInt(31, PERIODO);
            stmt.setDouble(32, REFERENCIA);
            stmt.setInt(33, ESTADO);
            // Code 0 after all 33 values are bound.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Rewrites all 33 columns of the TBCP_AJUSTES row with this ID, which binds at 34.
     */
    public static ResultadoPrepararInsert construirUpPRES_AJUSTES(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double AJUSTE, double COMISION_PENDIENTE, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_PRES_AJUSTES_UP.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PRES_AJUSTES_UP);
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Same date conversion as the insert.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, ORDEN_TRABAJO);
            stmt.setString(11, TELEFONO);
            stmt.setString(12, ANEXO);
            stmt.setString(13, TIPO_PRODUCTO);
            stmt.setString(14, TIPO_TRANSACCION);
            stmt.setString(15, NOMBRE_PRODUCTO);
            stmt.setString(16, CODIGO_PLAN);
            stmt.setString(17, NOMBRE_PLAN);
            stmt.setInt(18, PLAZO_CONTRATO);
            stmt.setDouble(19, MONTO_MENSUAL);
            stmt.setString(20, COM_COMISIONES);
            stmt.setString(21, EXCEPCION);
            stmt.setDouble(22, BASE_PAGO);
            stmt.setDouble(23, COMISION);
            stmt.setDouble(24, AJUSTE);
            stmt.setDouble(25, COMISION_PENDIENTE);
            stmt.setString(26, ESTADO_INSTALACION);
            stmt.setString(27, ESTADO_ORDEN);
            stmt.setString(28, ESTADO_LIN_SERV);
            stmt.setString(29, PAGO_MENSUALIDAD);
            stmt.setString(30, NUM_FACTURA);
            stmt.setInt(31, PERIODO);
            stmt.setDouble(32, REFERENCIA);
            stmt.setInt(33, ESTADO);
            // Key after ESTADO at 34.
            stmt.setInt(34, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete: sets ESTADO to 0 and keeps the row.
     */
    public static ResultadoPrepararInsert construirDelPRES_AJUSTES(int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_PRES_AJUSTES_DEL.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_PRES_AJUSTES_DEL);
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Prepares an insert into TBCP_SEGUNDA_FAC. The 33 values bind in column order, as in construirMESES.
     */
    public static ResultadoPrepararInsert construirSEGUNDA_FAC(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_A_PAGAR, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, Connection conn) {
        try {
            // Prepared from Q_TBCP_SEGUNDA_FAC.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_SEGUNDA_FAC);
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Date converted during binding, unlike construirMESES, which guards the call.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, ORDEN_TRABAJO);
            stmt.setString(11, TELEFONO);
            stmt.setString(12, ANEXO);
            stmt.setString(13, TIPO_PRODUCTO);
            stmt.setString(14, TIPO_TRANSACCION);
            stmt.setString(15, NOMBRE_PRODUCTO);
            stmt.setString(16, CODIGO_PLAN);
            stmt.setString(17, NOMBRE_PLAN);
            stmt.setInt(18, PLAZO_CONTRATO);
            stmt.setDouble(19, MONTO_MENSUAL);
            stmt.setString(20, COM_COMISIONES);
            stmt.setString(21, EXCEPCION);
            stmt.setDouble(22, BASE_PAGO);
            stmt.setDouble(23, COMISION);
            // COMISION_PAGADA and COMISION_A_PAGAR at 24 and 25 are stored independently of
            // COMISION.
            stmt.setDouble(24, COMISION_PAGADA);
            stmt.setDouble(25, COMISION_A_PAGAR);
            stmt.setString(26, ESTADO_INSTALACION);
            stmt.setString(27, ESTADO_ORDEN);
            stmt.setString(28, ESTADO_LIN_SERV);
            stmt.setString(29, PAGO_MENSUALIDAD);
            stmt.setString(30, NUM_FACTURA);
            stmt.setInt(31, PERIODO);
            stmt.setDouble(32, REFERENCIA);
            stmt.setInt(33, ESTADO);
            // Code 0 after the 33 values are bound.
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Rewrites all 33 columns of the TBCP_SEGUNDA_FAC row with this ID, which binds at 34.
     */
    public static ResultadoPrepararInsert construirUpSEGUNDA_FAC(String CODIGO_TP, String NOMBRE_EJECUTIVO, String COORDINADOR, String GERENTE, String SEGMENTO, String CODIGO_CLIENTE, String NOMBRE_CLIENTE, String FECHA_TRANSACCION, String NUM_ENLACE, String ORDEN_TRABAJO, String TELEFONO, String ANEXO, String TIPO_PRODUCTO, String TIPO_TRANSACCION, String NOMBRE_PRODUCTO, String CODIGO_PLAN, String NOMBRE_PLAN, int PLAZO_CONTRATO, double MONTO_MENSUAL, String COM_COMISIONES, String EXCEPCION, double BASE_PAGO, double COMISION, double COMISION_PAGADA, double COMISION_A_PAGAR, String ESTADO_INSTALACION, String ESTADO_ORDEN, String ESTADO_LIN_SERV, String PAGO_MENSUALIDAD, String NUM_FACTURA, int PERIODO, double REFERENCIA, int ESTADO, int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_SEGUNDA_FAC_UP.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_SEGUNDA_FAC_UP);
            stmt.setString(1, CODIGO_TP);
            stmt.setString(2, NOMBRE_EJECUTIVO);
            stmt.setString(3, COORDINADOR);
            stmt.setString(4, GERENTE);
            stmt.setString(5, SEGMENTO);
            stmt.setString(6, CODIGO_CLIENTE);
            stmt.setString(7, NOMBRE_CLIENTE);
            // Same date conversion as the insert.
            stmt.setString(8, dateFormat(FECHA_TRANSACCION));
            stmt.setString(9, NUM_ENLACE);
            stmt.setString(10, ORDEN_TRABAJO);
            stmt.setString(11, TELEFONO);
            stmt.setString(12, ANEXO);
            stmt.setString(13, TIPO_PRODUCTO);
            stmt.setString(14, TIPO_TRANSACCION);
            stmt.setString(15, NOMBRE_PRODUCTO);
            stmt.setString(16, CODIGO_PLAN);
            stmt.setString(17, NOMBRE_PLAN);
            stmt.setInt(18, PLAZO_CONTRATO);
            stmt.setDouble(19, MONTO_MENSUAL);
            stmt.setString(20, COM_COMISIONES);
            stmt.setString(21, EXCEPCION);
            stmt.setDouble(22, BASE_PAGO);
            stmt.setDouble(23, COMISION);
            stmt.setDouble(24, COMISION_PAGADA);
            stmt.setDouble(25, COMISION_A_PAGAR);
            stmt.setString(26, ESTADO_INSTALACION);
            stmt.setString(27, ESTADO_ORDEN);
            stmt.setString(28, ESTADO_LIN_SERV);
            stmt.setString(29, PAGO_MENSUALIDAD);
            stmt.setString(30, NUM_FACTURA);
            stmt.setInt(31, PERIODO);
            stmt.setDouble(32, REFERENCIA);
            stmt.setInt(33, ESTADO);
            // Key after ESTADO at 34.
            stmt.setInt(34, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete: sets ESTADO to 0 and keeps the row.
     */
    public static ResultadoPrepararInsert construirDelSEGUNDA_FAC(int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_SEGUNDA_FAC_DEL.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_SEGUNDA_FAC_DEL);
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * OPERACION, DIAINICIAL, DIAFINAL, TIPO and ESTADO of the TBCP_WF_LIMITES row with this ID,
     * which binds at 6.
     */
    public static ResultadoPrepararInsert construirUpPRES_LIMITES(String OPERACION, int DIAINICIAL, int DIAFINAL, int TIPO, int ESTADO, int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_LIMITE_UP.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_LIMITE_UP);
            stmt.setString(1, OPERACION);
            // DIAINICIAL and DIAFINAL are ints stored as given, with no check that the start day
            // comes before the end day.
            stmt.setInt(2, DIAINICIAL);
            stmt.setInt(3, DIAFINAL);
            stmt.setInt(4, TIPO);
            stmt.setInt(5, ESTADO);
            // Key at position 6.
            stmt.setInt(6, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * NOMBRE, ASUNTO, DESCRIPCION and ESTADO of the TBCP_WF_TEMPLATE row with this ID, which binds
     * at 5.
     */
    public static ResultadoPrepararInsert construirUpPRES_TEMPLATE(String NOMBRE, String ASUNTO, String DESCRIPCION, int ESTADO, int ID, Connection conn) {
        try {
            // Inline text: the four template columns, then the key.
            PreparedStatement stmt = conn.prepareStatement("UPDATE TBCP_WF_TEMPLATE SET NOMBRE=?, ASUNTO=?, DESCRIPCION=?, ESTADO=? WHERE ID=?");
            stmt.setString(1, NOMBRE);
            stmt.setString(2, ASUNTO);
            stmt.setString(3, DESCRIPCION);
            // ESTADO at 4, so a template can be switched off or back on through this update.
            stmt.setInt(4, ESTADO);
            // Key at position 5.
            stmt.setInt(5, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }

    /**
     * Soft delete: sets ESTADO to 0 and keeps the row.
     */
    public static ResultadoPrepararInsert construirDelRENOVACION_M(int ID, Connection conn) {
        try {
            // Prepared from Q_TBCP_RENOVACION_M_DEL.
            PreparedStatement stmt = conn.prepareStatement(Q_TBCP_RENOVACION_M_DEL);
            // Key at position 1.
            stmt.setInt(1, ID);
            return new ResultadoPrepararInsert(0, "OK", stmt, "OK");
        } catch (SQLException ex) {
            System.out.println("Construccion");
            System.out.println(ex.toString());
            return new ResultadoPrepararInsert(1, "ERROR", null, ex.toString());
        }
    }
}

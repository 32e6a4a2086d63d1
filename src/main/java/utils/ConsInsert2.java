package utils;

/**
 * Parameterised SQL for the TBCP tables, bound by position. In each UPDATE the SET list keeps the
 * INSERT's column order, and the row ID is always the last placeholder. Reordering a column list
 * shifts every index after it, so the binding code must change with it.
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
	 * Overwrites all 31 columns, so the caller must bind the current value of any field it leaves
	 * unchanged. Positions 1 to 31 match the insert, and ID is position 32.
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
	 * A soft delete: the row stays in the table with ESTADO set to 0, and running it twice leaves
	 * the same result.
	 */
	public static final String Q_TBCP_VENTAN_DEL = "UPDATE TBCP_VENTA_NUEVA SET ESTADO=0 WHERE ID=?";
	
	//TBCP_KAM
		public static final String Q_TBCP_KAM = "INSERT INTO TBCP_KAM(CODIGO_TP, EJECUTIVO, PORCENTAJE, "
				+ "COMISION, ESTADO, PERIODO)VALUES (?, ?, ?, ?, ?, ?)";
		
		/**
		 * Positions 1 to 6 match the insert, and ID is position 7.
		 */
		public static final String Q_TBCP_KAM_UP = "UPDATE TBCP_KAM SET CODIGO_TP=?, EJECUTIVO=?, "
				+ "PORCENTAJE=?, COMISION=?, ESTADO=?, PERIODO=? WHERE ID=?";
		
		/**
		 * A soft delete that keeps the row and sets ESTADO to 0.
		 */
		public static final String Q_TBCP_KAM_DEL = "UPDATE TBCP_KAM SET ESTADO=0 WHERE ID=?";

		
	// TBCP_CONFIGURACION
		public static final String Q_TBCP_CONFIGURACION = "INSERT INTO TBCP_CONFIGURACION(CODIGO, CATEGORIA, "
				+ "VALOR, DESCRIPCION, ESTADO, USUARIO)VALUES (?, ?, ?, ?, ?, ?)";
		
		/**
		 * Positions 1 to 6 match the insert, including USUARIO, and ID is position 7.
		 */
		public static final String Q_TBCP_CONFIGURACION_UP = "UPDATE TBCP_CONFIGURACION SET CODIGO=?, CATEGORIA=?, "
				+ "VALOR=?, DESCRIPCION=?, ESTADO=?, USUARIO=? WHERE ID=?";
		
		/**
		 * A soft delete that keeps the row and sets ESTADO to 0.
		 */
		public static final String Q_TBCP_CONFIGURACION_DEL = "UPDATE TBCP_CONFIGURACION SET ESTADO=0 WHERE ID=?";

		
	//TBCP_COORDINADOR
		public static final String Q_TBCP_COORDINADOR = "INSERT INTO TBCP_COORDINADOR(CODIGO_TP,COORDINADOR,GERENTE,META,TOTAL_VENTAS,BONO_AUT,KPI,"
				+ "CUMPLIMIENTO,TOTAL_BONO,BONO_PAGAR_KPI,TOTAL_PAGAR,ESTADO,PERIODO)VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

		/**
		 * Positions 1 to 13 match the insert, and ID is position 14.
		 */
		public static final String Q_TBCP_COORDINADOR_UP = "UPDATE TBCP_COORDINADOR SET CODIGO_TP=?, COORDINADOR=?, GERENTE=?, META=?, TOTAL_VENTAS=?, BONO_AUT=?, KPI=?, "
				+ "CUMPLIMIENTO=?, TOTAL_BONO=?, BONO_PAGAR_KPI=?, TOTAL_PAGAR=?, ESTADO=?, PERIODO=? WHERE ID=?";
		
		/**
		 * A soft delete that keeps the row and sets ESTADO to 0.
		 */
		public static final String Q_TBCP_COORDINADOR_DEL = "UPDATE TBCP_COORDINADOR SET ESTADO=0 WHERE ID=?";
		
	//TBCP_ASEGURADOS
		public static final String Q_TBCP_ASEGURADOS = "INSERT INTO TBCP_ASEGURADOS(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO,"
				+ " PERIODO, REFERENCIA, ESTADO)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
		
		/**
		 * Positions 1 to 9 match the insert, and ID is position 10. Here the order runs PERIODO,
		 * REFERENCIA, ESTADO, which differs from TBCP_CARGA_DESCUENTOS even though the columns are
		 * the same.
		 */
		public static final String Q_TBCP_ASEGURADOS_UP = "UPDATE TBCP_ASEGURADOS SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, "
				+ "MONTO=?, MOTIVO=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?";

		/**
		 * A soft delete that keeps the row and sets ESTADO to 0.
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
	 * Overwrites all 33 columns, and ID is position 34. COMISION_PAGADA and COMISION_A_PAGAR sit
	 * at positions 24 and 25, where the clawback table has CLAWBACK and COMISION_PENDIENTE.
	 */
	public static final String Q_TBCP_MESES_UP = "UPDATE TBCP_PEND_MESES_ANTERIORES "
			+ "SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "
			+ "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, "
			+ "TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, "
			+ "PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, COMISION=?, "
			+ "COMISION_PAGADA=?, COMISION_A_PAGAR=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, "
			+ "PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?";
	
	/**
	 * A soft delete that keeps the row and sets ESTADO to 0.
	 */
	public static final String Q_TBCP_MESES_DEL = "UPDATE TBCP_PEND_MESES_ANTERIORES SET ESTADO=0 WHERE ID=?";
	
	//TBCP_AGRUPACION	
	public static final String Q_TBCP_AGRUPACION = "INSERT INTO TBCP_AGRUPACION"
			+ " (NOMBRE, DESCRIPCION)VALUES (?, ?)";

	/**
	 * Positions 1 and 2 are NOMBRE and DESCRIPCION, and ID is position 3.
	 */
	public static final String Q_TBCP_AGRUPACION_UP = "UPDATE TBCP_AGRUPACION "
			+ "SET NOMBRE=?, DESCRIPCION=? WHERE ID=?";
	
	/**
	 * Unlike every other *_DEL here, this one physically removes the row. TBCP_AGRUPACION has no
	 * ESTADO column in these statements.
	 */
	public static final String Q_TBCP_AGRUPACION_DEL = "DELETE FROM TBCP_AGRUPACION WHERE ID=?";
	
		
	//TBCP_CARGA_DESCUENTOS	
	public static final String Q_TBCP_CARGA_DESCUENTOS = "INSERT INTO TBCP_CARGA_DESCUENTOS "
			+ "(CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO, REFERENCIA, ESTADO, PERIODO)"
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Positions 1 to 9 match the insert, ending REFERENCIA, ESTADO, PERIODO, and ID is position
	 * 10.
	 */
	public static final String Q_TBCP_CARGA_DESCUENTOS_UP = "UPDATE TBCP_CARGA_DESCUENTOS "
			+ "SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, MONTO=?, MOTIVO=?, "
			+ "REFERENCIA=?, ESTADO=?, PERIODO=? WHERE ID=?";
			
	/**
	 * A soft delete that keeps the row and sets ESTADO to 0.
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
	 * Overwrites all 33 columns, and ID is position 34. Q_TBCP_CLAWBACK2 inserts into this same
	 * table with the same column list, so rows from either insert can be updated with this
	 * statement.
	 */
	public static final String Q_TBCP_CLAWBACK_UP = "UPDATE TBCP_CLAWBACK "
			+ "SET CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "
			+ "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN_TRABAJO=?, TELEFONO=?, ANEXO=?, "
			+ "TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, NOMBRE_PLAN=?, "
			+ "PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, COMISION=?, CLAWBACK=?, "
			+ "COMISION_PENDIENTE=?, ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, "
			+ "PAGO_MENSUALIDAD=?, NUM_FACTURA=?, PERIODO=?, REFERENCIA=?, ESTADO=? WHERE ID=?";
	
	/**
	 * A soft delete that keeps the row and sets ESTADO to 0.
	 */
	public static final String Q_TBCP_CLAWBACK_DEL = "UPDATE TBCP_CLAWBACK SET ESTADO=0 WHERE ID=?";	
	
	//TBCP_EJECUTIVO_BAJA	
	public static final String Q_TBCP_EJECUTIVOB = "INSERT INTO TBCP_EJECUTIVO_BAJA (CODIGO_TP, NOMBRE, ESTADO)"
			+ "VALUES (?, ?, ?)";

	/**
	 * Positions 1 to 3 match the insert, and ID is position 4.
	 */
	public static final String Q_TBCP_EJECUTIVOB_UP = "UPDATE TBCP_EJECUTIVO_BAJA SET CODIGO_TP=?, NOMBRE=?, ESTADO=?"
			+ " WHERE ID=?";
			
	/**
	 * A soft delete that keeps the row and sets ESTADO to 0.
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
	 * Positions 1 to 27 match the insert, and ID is position 28. This table has no ORDEN_TRABAJO
	 * column and ends PERIODO, ESTADO, REFERENCIA. Indexes copied from the 33-column pending
	 * tables will not fit.
	 */
	public static final String Q_TBCP_EJECUTIVO_B_VN_UP = "UPDATE TBCP_EJECUTIVO_B_VN SET CODIGO_TP=?, "
			+ "NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "
			+ "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, TELEFONO=?, ANEXO=?, "
			+ "TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, CODIGO_PLAN=?, "
			+ "NOMBRE_PLAN=?, PLAZO_CONTRATO=?, MONTO_MENSUAL=?, COM_COMISIONES=?, "
			+ "EXCEPCION=?, BASE_PAGO=?, COMISION=?, COMISION_PAGADA=?, COMISION_PENDIENTE=?, "
			+ "PERIODO=?, ESTADO=?, REFERENCIA=?  WHERE ID=?";
			
	/**
	 * A soft delete that keeps the row and sets ESTADO to 0.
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
	 * Positions 1 to 23 match the insert, and ID is position 24. The column set differs from the
	 * other executive tables, with ORDEN, VALOR_ANT, VALOR_ACT and DIFERENCIA.
	 */
	public static final String Q_TBCP_EJECUTIVO_B_RF_UP = "UPDATE TBCP_EJECUTIVO_B_RF SET CODIGO_TP=?, "
			+ "NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "
			+ "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, ORDEN=?, TIPO_TRANSACCION=?, "
			+ "NOMBRE_PRODUCTO=?, PLAZO_CONTRATO=?, VALOR_ANT=?, VALOR_ACT=?, DIFERENCIA=?, "
			+ "COMENTARIO=?, MONTO_MENS=?, BASE_PAGO=?, COMISION_PENDIENTE=?, PERIODO=?, ESTADO=?, "
			+ "REFERENCIA=?  WHERE ID=?";
			
	/**
	 * A soft delete that keeps the row and sets ESTADO to 0.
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
	 * Overwrites all 33 columns in insert order, and ID is position 34.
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
	 * A soft delete that keeps the row and sets ESTADO to 0.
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

}

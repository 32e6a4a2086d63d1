-- Stand-in for the outside systems' data that the back end only reads: the back office
-- (TBCP_BO_RENOVACIONES subsidies, TBCP_BO_FICHA_CLIENTE client file), Siebel (TBCP_BO_SIEBEL),
-- billing (TBCP_INFORMACION_FACTURAS, TBCP_AR_TRACKING_FACT) and AS400 (TBCP_V1SERDET,
-- TBCP_PRODUCTOS_FIJO_MOVIL, TBCP_REPORTE_BAJAS, TBCP_ESTADOS_ALTAS_AS400). Run by
-- stubs/jetty-env.xml after schema.sql; every statement can run again. The README lists the keys.

-- Mobile subsidies of November (cat_rm_etl matches the month only). AN-1000 (agency K11) is left
-- out; AN-1001 takes the voice fee for its 0.00; AN-1002's NIT CF is replaced by the portfolio's NIT
-- of client CL-1002; AN-1003's NIT loses its zeros.
MERGE INTO TBCP_BO_RENOVACIONES (ID, "Ar Sscrbr Dd", "Msisdn Dd", "Srl Nmbr", "Tax Payer Id", "Cstmr Cd", "Nombre Cliente",
  "Subsidy Dt", "Lst Sbsdy Dt", "Inv Tp Cd", "Pd Voice Prog Valor1", "Pd Voice Fee", "Plan DATA Programado.Pd Val", "Pd Data Fee",
  "Pd SMS Prog Valor", "Pd Tot Fee", "Business Unit Nm", "Pd Voice Nm") KEY(ID) VALUES
  (1, 'AN-1000', '55510000', 'K11', '1001-1', 'CL-1001', 'Cliente Uno', '05/11/2024', NULL, 'FRS', 9, 9, 9, 9, 9, 27, 'PYMES', 'Plan Empresarial'),
  (2, 'AN-1001', '55510001', 'K14', '1001-1', 'CL-1001', 'Cliente Uno', '10/11/2024', '10/05/2024', 'FRS', 0.00, 20, 15, 10, NULL, 50, 'PYMES', 'Plan Empresarial'),
  (3, 'AN-1002', '55510002', 'K17', 'CF', 'CL-1002', 'Cliente Dos', '12/11/2024', NULL, 'FR1', 30, 30, 10, 10, 5, 45, 'PYMES', 'Plan Empresarial'),
  (4, 'AN-1003', '55510003', 'K20', '0001003', 'CL-1003', 'Cliente Tres', '15/11/2024', NULL, 'FRS', 8, 8, 2, 2, 0.00, 25, 'PYMES', 'Plan Empresarial');

-- Client file: fee of an annex renewed by the rm_gci, rm_vas and rm_menor uploads.
MERGE INTO TBCP_BO_FICHA_CLIENTE (ID, ANE_INS, MBF_Q) KEY(ID) VALUES (1, 'AN-2001', '120'), (2, 'AN-2002', '90'), (3, 'AN-2003', '48');

-- Siebel fixed renewals of November, for the NAVEGAPLUS portfolio of cat_rf_etl.
MERGE INTO TBCP_BO_SIEBEL (ID, NIT, "Codigo Cliente NAF", "Nombre Cliente", "SSL F. Hist Lib", "SSL No.Ticket", "PD Proceso", "PDA No Enlace NAF",
  "PD Producto", "PDA Meses Contrato", "Valor Ant USD", "Valor Act USD", "Dif USD", "Ped. Estatus") KEY(ID) VALUES
  (1, '3001', 'NAF-3001', 'Cliente Siebel Uno', '05/11/2024', 'TK-3001', 'RENOVACION', 'EN-3001', 'Internet Dedicado', '24', '100', '130', '30', 'Complete'),
  (2, '3002', 'NAF-3002', 'Cliente Siebel Dos', '06/11/2024', 'TK-3002', 'RENOVACION', 'EN-3002', 'Enlace de Datos', '12', '200', '180', '-20', 'Complete');

-- Work orders: ORD-4001 finished (OT), installed, first and second invoices paid; ORD-4002 cancelled
-- (OC); ORD-4003 still open, not invoiced.
MERGE INTO TBCP_INFORMACION_FACTURAS (ID, NUMERO_ORDEN, ESTADO_ORDEN, ESTADO_INSTALACION, NO_FACTURA, PRIMERA_FACTURA, NO_FACTURA2, PRIMERA_FACTURA2) KEY(ID) VALUES
  (1, 'ORD-4001', 'OT', 'II', 'FAC-4001', '0', 'FAC-4001-2', '0'),
  (2, 'ORD-4002', 'OC', 'IC', ' ', ' ', ' ', ' '),
  (3, 'ORD-4003', 'OA', 'IP', ' ', ' ', ' ', ' ');

-- Lines: AN-5001's invoices are those of its parent AN-5000; AN-5003 is cancelled; AN-5002 was
-- cancelled and is active again.
MERGE INTO TBCP_AR_TRACKING_FACT (ID, ANEXO, ANEXO_PADRE, STATUS_LINEA) KEY(ID) VALUES
  (1, 'AN-5001', 'AN-5000', 'ACTIVO'), (2, 'AN-5002', 'SP', 'ACTIVO');
MERGE INTO TBCP_ESTADOS_ALTAS_AS400 (ID, NOMBRE) KEY(ID) VALUES (1, 'ACTIVO');
MERGE INTO TBCP_REPORTE_BAJAS (ID, AR_SSCRBR_DD) KEY(ID) VALUES (1, 'AN-5002'), (2, 'AN-5003');
MERGE INTO TBCP_V1SERDET (ID, ANEXO) KEY(ID) VALUES (1, 'AN-5001');
-- Fixed products judged by their line, as mobile ones are.
MERGE INTO TBCP_PRODUCTOS_FIJO_MOVIL (ID, TIPO_PRODUCTO) KEY(ID) VALUES (1, 'INTERNET MOVIL');

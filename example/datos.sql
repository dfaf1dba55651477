-- Sample data for example/Ejemplo.java, loaded into the test database after esquema.sql.
-- Client 0990000000001: invoices of 112.00 and 56.00, the second with an unpaid debit note of 3.50 (171.50 in all).
-- Client 0990000000003: contract 000123 of 300.00.
truncate rec_clientes, bod_grm, fac_factura, fac_nota_debito, pre_contrato, fac_cobro, sis_auditoria restart identity;
insert into rec_clientes (ruc_comercial_recli, razon_social_recli) values
    ('0990000000001', 'Comercial Norte S.A.'), ('0990000000003', 'Hospital Central');
insert into bod_grm (detalle_bogrm) values ('Matriz');
insert into fac_factura (ide_recli, ide_bogrm, establecimiento_fafac, secuencial_fafac, total_fafac, iva_fafac, ide_coest) values
    (1, 1, '001', '000000101', 112.00, 12.00, 2), (1, 1, '001', '000000102', 56.00, 6.00, 24);
insert into fac_nota_debito (ide_fafac, valor_fanod) values (2, 3.50);
insert into pre_contrato (ide_recli, numero_prcon, total_prcon) values (2, '000123', 300.00);

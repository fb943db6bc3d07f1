function [c, ceq] = myconstraint(x, q, r)
%MYCONSTRAINT Nonlinear constraint: x lies within distance r of q where c <= 0.
c = sum((x(:) - q(:)).^2) - r^2;
ceq = [];

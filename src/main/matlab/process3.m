function x = process3(x0, A, b, Aeq, beq, lb, ub, p, q, r, options)
%PROCESS3 Minimise costfun(x, p) from x0, subject to the linear constraints and myconstraint(x, q, r).
x = fmincon(@(x) costfun(x, p), x0, A, b, Aeq, beq, lb, ub, @(x) myconstraint(x, q, r), options);
